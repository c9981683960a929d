/*
 * A Callable that picks its job from the tag a. Tag 0 passes b and c to Callables.d. Any other tag
 * treats b as a g0_2.b_2 result and c as a g0_2 job, and updates the stored state for the job's id
 * according to the result subtype. It returns true only for Retry, for a non-RUNNING state whose
 * a() is false, and for a c_2 re-enqueue. Every other path returns false, or throws for an unknown
 * subtype.
 */
package com.google.common.util.concurrent

import androidx.work.ListenableWorker

import com.google.common.base.Supplier

import java.util.concurrent.Callable

import o2.o_2
import o2.z_2

import p2.g0_2
import p2.m0_2

class h_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Callable<Any?> {
    override fun call(): Any? = when (a) {
        0 -> Callables.d(b as Supplier<*>, c as Callable<*>)
        else -> {
            val result = b as g0_2.b_2
            val job = c as g0_2
            val workSpecId = job.c
            val repository = job.j_2
            when (result) {
                is g0_2.b_2.b_3 -> {
                    val payload = result.a
                    val currentState = repository.i(workSpecId)
                    // This delete runs for every b_3 result, before any state check, and runs even
                    // when the state turns out to be null.
                    job.i.t().delete(workSpecId)
                    if (currentState == null) {
                        false
                    } else {
                        if (currentState == z_2.RUNNING) {
                            val token = job.a
                            when (payload) {
                                is ListenableWorker.Result.Success -> {
                                    val moduleId = m0_2.a
                                    val clock = o_2.a()
                                    clock.javaClass
                                    // When token.d() is true, job.c() runs and nothing is recorded
                                    // as SUCCEEDED.
                                    if (token.d()) {
                                        job.c()
                                        false
                                    } else {
                                        repository.p(z_2.SUCCEEDED, workSpecId)
                                        repository.u(workSpecId, payload.outputData)
                                        job.g.javaClass
                                        val completedAt = System.currentTimeMillis()
                                        val T = job.k
                                        // Each id from T.b that is still BLOCKED, and for which
                                        // T.c is true, moves to ENQUEUED and gets completedAt. For
                                        // example, with ids {x BLOCKED with T.c true, y ENQUEUED},
                                        // only x changes.
                                        val parentId = T.b(workSpecId)
                                        var i = 0
                                        val count = parentId.size
                                        while (i < count) {
                                            val childId = parentId[i]
                                            i++
                                            if (repository.i(childId) == z_2.BLOCKED && T.c(childId)) {
                                                val moduleId2 = m0_2.a
                                                val clock2 = o_2.a()
                                                clock2.javaClass
                                                repository.p(z_2.ENQUEUED, childId)
                                                repository.t(completedAt, childId)
                                            }
                                        }
                                        false
                                    }
                                }
                                is ListenableWorker.Result.Retry -> {
                                    val moduleId = m0_2.a
                                    val clock = o_2.a()
                                    clock.javaClass
                                    // Retry passes -256 to job.b and returns true.
                                    job.b(-256)
                                    true
                                }
                                else -> {
                                    val moduleId = m0_2.a
                                    val clock = o_2.a()
                                    clock.javaClass
                                    if (token.d()) {
                                        job.c()
                                        false
                                    } else {
                                        // Any other payload goes to job.d, and a null payload is
                                        // first replaced with a Failure.
                                        job.d(payload ?: ListenableWorker.Result.Failure())
                                        false
                                    }
                                }
                            }
                        } else if (!currentState.a()) {
                            job.b(-512)
                            true
                        } else {
                            false
                        }
                    }
                }
                is g0_2.b_2.a_2 -> {
                    // An a_2 result passes its value straight to job.d.
                    job.d(result.a)
                    false
                }
                is g0_2.b_2.c_2 -> {
                    val reason = result.a
                    val currentState = repository.i(workSpecId)
                    // For a c_2 result, a null state or one whose a() is true leaves storage
                    // alone. Otherwise the id goes back to ENQUEUED, reason is stored through w,
                    // -1L is passed to d, and the call returns true.
                    if (currentState == null || currentState.a()) {
                        val moduleId = m0_2.a
                        val clock = o_2.a()
                        currentState?.toString()
                        clock.javaClass
                        false
                    } else {
                        val moduleId2 = m0_2.a
                        val clock2 = o_2.a()
                        currentState.toString()
                        clock2.javaClass
                        repository.p(z_2.ENQUEUED, workSpecId)
                        repository.w(reason, workSpecId)
                        repository.d(-1L, workSpecId)
                        true
                    }
                }
                else -> throw g2.c_2()
            }
        }
    }
}
