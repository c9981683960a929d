/*
 * Records a title in the PreTitle box. A title that is already stored has its use count raised. A
 * new title is either added or written over the least used unlocked title. Each count comes from
 * an ObjectBox query, and each query is closed after use.
 */
package com.daltedex.reminderflex.model

suspend fun savePreTitleAction(pretitle: String) {
    val descriptionQuery = ObjectBox.store.boxFor(PreTitle::class.java).query(PreTitleEntityInfo.titleProperty.equal(pretitle)).build()
    val descriptionItem = descriptionQuery.findFirst()

    if (descriptionItem == null) {
        val lockQuery = ObjectBox.store.boxFor(PreTitle::class.java).query(PreTitleEntityInfo.lockedProperty.equal(1)).build()

        // With 20 or more locked titles, a new title is dropped without being saved.
        if (lockQuery.count() <= 19) {
            val preTitleQuery = ObjectBox.store.boxFor(PreTitle::class.java).query().build()

            // With 20 or more titles stored, the least used unlocked one is overwritten
            if(preTitleQuery.count() >= 20) {
                val lowListQuery = ObjectBox.store.boxFor(PreTitle::class.java).query(PreTitleEntityInfo.lockedProperty.equal(0)).order(PreTitleEntityInfo.usedProperty).build()
                val lowItem = lowListQuery.findFirst()
                // New or replacing titles start with used 2 and unlocked; if no unlocked title
                // exists, nothing is saved.
                if (lowItem != null) ObjectBox.savePreTitleRecord(id = lowItem.id, title = pretitle, used = 2, locked = 0)
                lowListQuery.close()
            } else {
                // With fewer than 20 titles in total, id 0 is passed instead of an existing id.
                ObjectBox.savePreTitleRecord(id = 0, title = pretitle, used = 2, locked = 0)
            }
            preTitleQuery.close()
        }
        lockQuery.close()
    } else {
        // A null used count stays null rather than becoming 1, and the locked flag is kept.
        ObjectBox.savePreTitleRecord(id = descriptionItem.id, title = pretitle, used = descriptionItem.used?.plus(1), locked = descriptionItem.locked ?: 0)
    }
    descriptionQuery.close()
}
