/*
 * Writes one PubHoli entry by merging each argument with a fallback. A null argument takes the
 * stored field when id is nonzero, or a fixed default when id is 0. The merged values are then put
 * into the PubHoli box in one call.
 */
package com.daltedex.reminderflex.model

suspend fun savePubHoliAction(id: Long, langcode: String?, countrycode: String?, holiname: String?, holiyear: Int?, holimonth: Int?, holiday: Int?, created: String?, updated: String?, remindid: Long?, holistamp: Long?, myholi: Int?, hide: Int?) {
    // Fallback values: the stored entry when updating, fixed defaults when creating
    var storedLang: String? = "en"
    var storedCountry: String? = "japanese"
    var storedName: String? = "Public holiday"
    var storedYear: Int? = 2023
    var storedMonth: Int? = 1
    var storedDay: Int? = 1
    var storedCreated: String? = ""
    var storedUpdated: String? = ""
    var storedRemindId: Long? = 0L
    var storedStamp: Long? = 20220101L
    var storedMyHoli: Int? = 0
    var storedHide: Int? = 0

    // Only a nonzero id reads the stored entry; a field that is null in storage stays null after
    // merging.
    if (id != 0.toLong()) {
        val pubholi = ObjectBox.store.boxFor(PubHoli::class.java).get(id)
        storedLang = pubholi.langCode
        storedCountry = pubholi.countryCode
        storedName = pubholi.holiName
        storedYear = pubholi.holiYear
        storedMonth = pubholi.holiMonth
        storedDay = pubholi.holiDay
        storedCreated = pubholi.created
        storedUpdated = pubholi.updated
        storedRemindId = pubholi.remindId
        storedStamp = pubholi.holiStamp
        storedMyHoli = pubholi.myHoli
        storedHide = pubholi.hide
    }

    // For example, updating id 5 with only holiname given rewrites the name and keeps the other
    // stored fields, apart from the selection flag.
    val langa = langcode ?: storedLang
    val countr = countrycode ?: storedCountry
    // These locals shadow the parameters of the same name, so later lines see the merged values.
    val holiname = holiname ?: storedName
    val holiyear = holiyear ?: storedYear
    val holimonth = holimonth ?: storedMonth
    val holiday = holiday ?: storedDay
    val created = created ?: storedCreated
    val updated = updated ?: storedUpdated
    val remindid = remindid ?: storedRemindId
    val holistamp = holistamp ?: storedStamp
    val myholi = myholi ?: storedMyHoli
    val hide = hide ?: storedHide


    // checkedOrNot, the list's own selection flag, is written as false.
    val pubholi = PubHoli(
        id,
        langa,
        countr,
        holiname,
        holiyear,
        holimonth,
        holiday,
        created,
        updated,
        remindid,
        holistamp,
        myholi,
        false,
        hide
    )

    // An ObjectBox put with id 0 inserts the entry and assigns a new id; a nonzero id overwrites
    // that entry.
    ObjectBox.store.boxFor(PubHoli::class.java).put(pubholi)
}
