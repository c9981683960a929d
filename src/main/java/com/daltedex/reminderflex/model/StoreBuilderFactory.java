/*
 * Builds the ObjectBox model for five entities, History, PreTitle, PubHoli, Remind and User, and
 * returns a store builder holding it. buildModel writes each entity through ModelBuilder as an
 * entity id and uid pair, then the pair of its highest property id. After that comes one property
 * call per field, giving name, type code, id pair and, for some, flags. The serialized bytes seed
 * a BoxStoreBuilder, and the five EntityInfo singletons are registered on it, so the ids and types
 * written here must match what each EntityInfo declares. Nothing is cached: every call builds new
 * bytes and a new builder.
 */
package com.daltedex.reminderflex.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public final class StoreBuilderFactory {
    // Serializes the entity model and registers the entity infos on a new store builder.
    public static BoxStoreBuilder buildModel() {
        // A fresh ModelBuilder per call; it gathers every entity until build() below serializes
        // them.
        ModelBuilder modelBuilder = new ModelBuilder();
        // lastEntityId repeats the pair PubHoli passes to id(6, ...) below. That is the
        // highest entity id in use: ids 1, 2, 3, 5 and 6 appear, and 4 does not.
        modelBuilder.lastEntityId(6, 8244564552254983931L);
        // Like lastEntityId, this takes an id and uid pair, here for the highest index id.
        modelBuilder.lastIndexId(1, 6990216159873855920L);
        modelBuilder.lastRelationId(0, 0L);
        // For every entity, the pair passed to lastPropertyId repeats the id and long of its
        // highest-numbered property. Here History calls lastPropertyId(12, 731365923909802985L),
        // and noteColor, property 12, uses the same pair. Adding a property with a higher id means changing this call too.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("History");
        // Entity id 3 is the one HistoryEntityInfo must report, by the same rule PreTitle (5),
        // PubHoli (6) and Remind (1) follow.
        entityBuilder.id(3, 3313698311023377678L);
        entityBuilder.lastPropertyId(12, 731365923909802985L);
        // Every entity starts with "id" as property 1, and only that property gets flags(1)
        // (PropertyFlags.ID).
        ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        // The second argument is the uid. Ids and uids of existing properties must not change once
        // data has been stored with them, or the store no longer matches them to the same columns.
        propertyBuilder.id(1, 4135437666678804448L);
        propertyBuilder.flags(1);
        // The type argument of property follows the Java type that the EntityInfo classes declare
        // for the same property. In the shown infos, String goes with 9, int or Integer with 5, long
        // or Long with 6, and boolean with 1.
        entityBuilder.property("remindId", 6).id(2, 8504589475913624080L);
        entityBuilder.property("title", 9).id(3, 8871304333640747004L);
        entityBuilder.property("memo", 9).id(4, 7830137246976888238L);
        entityBuilder.property("donedate", 6).id(5, 6095294852727788090L);
        entityBuilder.property("expandable", 1).id(6, 83405458360298418L);
        entityBuilder.property("ymdhm", 9).id(7, 5974494642247970647L);
        ModelBuilder.PropertyBuilder propertyBuilder2 = entityBuilder.property("editTimes", 5);
        propertyBuilder2.id(8, 7576717028015987763L);
        // flags(2) (PropertyFlags.NON_PRIMITIVE_TYPE) goes exactly on properties that the
        // EntityInfo classes declare with a boxed type, Integer or Long. String and primitive properties get no such call, so Remind's done
        // (int) has none while titleColor (Integer) has one.
        propertyBuilder2.flags(2);
        // deleted is type 6 with flags(2), so by the mapping above it is a Long. History's
        // remindId is also type 6 but has no flags call, so it is a primitive long.
        ModelBuilder.PropertyBuilder propertyBuilder3 = entityBuilder.property("deleted", 6);
        propertyBuilder3.id(9, 2492450824004955025L);
        propertyBuilder3.flags(2);
        entityBuilder.property("checkedOrNot", 1).id(10, 6140107025412316746L);
        ModelBuilder.PropertyBuilder propertyBuilder4 = entityBuilder.property("titleColor", 5);
        propertyBuilder4.id(11, 2281356559187100441L);
        propertyBuilder4.flags(2);
        ModelBuilder.PropertyBuilder propertyBuilder5 = entityBuilder.property("noteColor", 5);
        propertyBuilder5.id(12, 731365923909802985L);
        propertyBuilder5.flags(2);
        // entityDone closes History's block; properties for the next entity may only be added
        // after the next entity(...) call.
        entityBuilder.entityDone();
        // PreTitle's ids 1 to 4 have no gaps, and PreTitleEntityInfo uses them as ids 1 to 4 at
        // indexes 0 to 3.
        ModelBuilder.EntityBuilder entityBuilder2 = modelBuilder.entity("PreTitle");
        entityBuilder2.id(5, 7477785743605456389L);
        entityBuilder2.lastPropertyId(4, 4191746631937995233L);
        // Each entity's id property carries its own uid, so the same property id 1 comes with a
        // different long in every entity.
        ModelBuilder.PropertyBuilder propertyBuilder6 = entityBuilder2.property("id", 6);
        propertyBuilder6.id(1, 4517189265005187862L);
        propertyBuilder6.flags(1);
        entityBuilder2.property("title", 9).id(2, 7938493643363999181L);
        // used and locked are type 5 with flags(2), matching the Integer.class that
        // PreTitleEntityInfo gives them.
        ModelBuilder.PropertyBuilder propertyBuilder7 = entityBuilder2.property("used", 5);
        propertyBuilder7.id(3, 4353565467745437892L);
        propertyBuilder7.flags(2);
        ModelBuilder.PropertyBuilder propertyBuilder8 = entityBuilder2.property("locked", 5);
        propertyBuilder8.id(4, 4191746631937995233L);
        propertyBuilder8.flags(2);
        entityBuilder2.entityDone();
        ModelBuilder.EntityBuilder entityBuilder3 = modelBuilder.entity("PubHoli");
        entityBuilder3.id(6, 8244564552254983931L);
        // 15 and its long repeat hide's pair, the last PubHoli call. No PubHoli property here
        // takes id 11.
        entityBuilder3.lastPropertyId(15, 1018190831259509743L);
        ModelBuilder.PropertyBuilder propertyBuilder9 = entityBuilder3.property("id", 6);
        propertyBuilder9.id(1, 825017594227223629L);
        propertyBuilder9.flags(1);
        entityBuilder3.property("langCode", 9).id(2, 7284377011187160230L);
        entityBuilder3.property("countryCode", 9).id(3, 7494766210981924711L);
        entityBuilder3.property("holiName", 9).id(4, 3764149486214923925L);
        ModelBuilder.PropertyBuilder propertyBuilder10 = entityBuilder3.property("holiYear", 5);
        propertyBuilder10.id(5, 4856447791631713484L);
        propertyBuilder10.flags(2);
        ModelBuilder.PropertyBuilder propertyBuilder11 = entityBuilder3.property("holiMonth", 5);
        propertyBuilder11.id(6, 7525122256395272497L);
        propertyBuilder11.flags(2);
        ModelBuilder.PropertyBuilder propertyBuilder12 = entityBuilder3.property("holiDay", 5);
        propertyBuilder12.id(7, 8945587427976185693L);
        propertyBuilder12.flags(2);
        entityBuilder3.property("created", 9).id(8, 3860967907696084659L);
        entityBuilder3.property("updated", 9).id(9, 3786001465491320754L);
        ModelBuilder.PropertyBuilder propertyBuilder13 = entityBuilder3.property("remindId", 6);
        propertyBuilder13.id(10, 8582591281725200542L);
        propertyBuilder13.flags(2);
        ModelBuilder.PropertyBuilder propertyBuilder14 = entityBuilder3.property("holiStamp", 6);
        propertyBuilder14.id(12, 6254157358906649944L);
        propertyBuilder14.flags(2);
        ModelBuilder.PropertyBuilder propertyBuilder15 = entityBuilder3.property("myHoli", 5);
        propertyBuilder15.id(13, 9117843516026115033L);
        propertyBuilder15.flags(2);
        // checkedOrNot also appears in History (id 10) and Remind (id 60). Property ids belong to
        // one entity, so the same name carries a different id and uid in each.
        entityBuilder3.property("checkedOrNot", 1).id(14, 4765811985618023280L);
        ModelBuilder.PropertyBuilder propertyBuilder16 = entityBuilder3.property("hide", 5);
        propertyBuilder16.id(15, 1018190831259509743L);
        propertyBuilder16.flags(2);
        entityBuilder3.entityDone();
        ModelBuilder.EntityBuilder entityBuilder4 = modelBuilder.entity("Remind");
        entityBuilder4.id(1, 2169918726795954012L);
        // Remind's property ids have gaps (4 to 11, 16, 20, 25 to 27 and more), and no call below
        // declares them.
        entityBuilder4.lastPropertyId(60, 5908821682593285264L);
        ModelBuilder.PropertyBuilder propertyBuilder17 = entityBuilder4.property("id", 6);
        propertyBuilder17.id(1, 88999054301150103L);
        propertyBuilder17.flags(1);
        entityBuilder4.property("title", 9).id(2, 3747565803009593323L);
        entityBuilder4.property("memo", 9).id(3, 1458677677855950808L);
        // ymd, hm and expandable take ids 12 to 14 straight after memo's 3.
        entityBuilder4.property("ymd", 9).id(12, 7124131537761525644L);
        entityBuilder4.property("hm", 9).id(13, 6056820647906514329L);
        entityBuilder4.property("expandable", 1).id(14, 9026105258716664147L);
        entityBuilder4.property("datetime", 6).id(15, 5565641137174074779L);
        entityBuilder4.property("done", 5).id(17, 2113398341184424118L);
        entityBuilder4.property("donedate", 6).id(18, 6292219179943736412L);
        entityBuilder4.property("onoffalarm", 5).id(19, 1233617060601145196L);
        entityBuilder4.property("snooze", 5).id(21, 6135856285717365147L);
        entityBuilder4.property("repeat2", 5).id(22, 6372864083436570512L);
        entityBuilder4.property("rep2Date", 9).id(23, 905454361740444403L);
        entityBuilder4.property("preAlarm", 5).id(24, 2201078192073400929L);
        entityBuilder4.property("alertType", 5).id(28, 9167023086046424315L);
        entityBuilder4.property("only1", 5).id(29, 6000682463731896320L);
        entityBuilder4.property("snzRpTime", 5).id(30, 3565929315814026165L);
        entityBuilder4.property("endDay", 9).id(31, 7123067238797314411L);
        entityBuilder4.property("comSoon", 9).id(32, 7734821863264705343L);
        ModelBuilder.PropertyBuilder propertyBuilder18 = entityBuilder4.property("indAlDur", 5);
        propertyBuilder18.id(39, 6458604601807922754L);
        propertyBuilder18.flags(2);
        ModelBuilder.PropertyBuilder propertyBuilder19 = entityBuilder4.property("indAlVol", 5);
        propertyBuilder19.id(40, 6614103303337125751L);
        propertyBuilder19.flags(2);
        entityBuilder4.property("indAlTone", 9).id(41, 8387260889606236237L);
        // ttsInAdv (id 38) is called after indAlTone (id 41). Calls need not follow id order, and
        // RemindEntityInfo keeps this call order, giving ttsInAdv index 22.
        ModelBuilder.PropertyBuilder propertyBuilder20 = entityBuilder4.property("ttsInAdv", 5);
        propertyBuilder20.id(38, 6287667489444694517L);
        propertyBuilder20.flags(2);
        ModelBuilder.PropertyBuilder propertyBuilder21 = entityBuilder4.property("noHistory", 5);
        propertyBuilder21.id(42, 9134227871627913381L);
        propertyBuilder21.flags(2);
        ModelBuilder.PropertyBuilder propertyBuilder22 = entityBuilder4.property("titleColor", 5);
        propertyBuilder22.id(43, 6531107804102356523L);
        propertyBuilder22.flags(2);
        ModelBuilder.PropertyBuilder propertyBuilder23 = entityBuilder4.property("noOnWidget", 5);
        propertyBuilder23.id(45, 4266289012245066622L);
        propertyBuilder23.flags(2);
        ModelBuilder.PropertyBuilder propertyBuilder24 = entityBuilder4.property("noteColor", 5);
        propertyBuilder24.id(46, 2553972544849155059L);
        propertyBuilder24.flags(2);
        entityBuilder4.property("multiRepDays", 9).id(48, 1407737611047049003L);
        entityBuilder4.property("repEndDay", 9).id(49, 3047862561210155959L);
        entityBuilder4.property("reNotifyDT", 9).id(51, 7991946466946284538L);
        entityBuilder4.property("expandable2", 1).id(52, 2438478846281475282L);
        ModelBuilder.PropertyBuilder propertyBuilder25 = entityBuilder4.property("rep2Num", 5);
        propertyBuilder25.id(54, 7804231031683808778L);
        propertyBuilder25.flags(2);
        entityBuilder4.property("stopSnNoti", 9).id(55, 2077625074707497643L);
        ModelBuilder.PropertyBuilder propertyBuilder26 = entityBuilder4.property("pubholi", 5);
        propertyBuilder26.id(56, 8481937491153223712L);
        propertyBuilder26.flags(2);
        ModelBuilder.PropertyBuilder propertyBuilder27 = entityBuilder4.property("holiSkip", 5);
        propertyBuilder27.id(57, 3359435281555796694L);
        propertyBuilder27.flags(2);
        entityBuilder4.property("r2dOriForSkip", 9).id(58, 3570548304803892233L);
        entityBuilder4.property("oriOnly1", 9).id(59, 6176719482119558188L);
        // Last Remind property. Its pair (60, ...) is the one lastPropertyId uses, so a new
        // property would take id 61 and both calls would change.
        entityBuilder4.property("checkedOrNot", 1).id(60, 5908821682593285264L);
        entityBuilder4.entityDone();
        // UserEntityInfo.INSTANCE is registered below for this entity; its ids and types must
        // agree with these calls as for the other entities.
        ModelBuilder.EntityBuilder entityBuilder5 = modelBuilder.entity("User");
        entityBuilder5.id(2, 4408508501725788240L);
        // 41 and its long repeat the pair of dlHoliList, the last User call.
        entityBuilder5.lastPropertyId(41, 7455488030652350856L);
        ModelBuilder.PropertyBuilder propertyBuilder28 = entityBuilder5.property("id", 6);
        propertyBuilder28.id(1, 7075707540207150528L);
        propertyBuilder28.flags(1);
        entityBuilder5.property("startWeek", 5).id(2, 2508338558395053696L);
        entityBuilder5.property("time24", 1).id(5, 5771917135793447319L);
        entityBuilder5.property("timePickerType", 5).id(6, 3852131490244690197L);
        entityBuilder5.property("dateFormat", 5).id(7, 77952273098664440L);
        entityBuilder5.property("userAlertType", 5).id(10, 6817738930095350615L);
        // userRingLength (id 9) comes after userAlertType (id 10), and later defAdv (id 20) after
        // defRep (id 22). User also has no ids 3, 4, 8, 12 or 17 to 19.
        entityBuilder5.property("userRingLength", 5).id(9, 2052968639144588918L);
        // autoBackupL is type 6 with no flags call, so by the mapping above it is a primitive
        // long.
        entityBuilder5.property("autoBackupL", 6).id(11, 6226548593737672299L);
        entityBuilder5.property("admin", 5).id(13, 3183613536380418834L);
        entityBuilder5.property("sync", 5).id(14, 7861261833775180884L);
        entityBuilder5.property("vibe", 5).id(15, 8387953448163287948L);
        ModelBuilder.PropertyBuilder propertyBuilder29 = entityBuilder5.property("backupVer", 5);
        propertyBuilder29.id(16, 2916039866501780377L);
        propertyBuilder29.flags(2);
        ModelBuilder.PropertyBuilder propertyBuilder30 = entityBuilder5.property("defSnoo", 5);
        propertyBuilder30.id(21, 5899097793167022508L);
        propertyBuilder30.flags(2);
        ModelBuilder.PropertyBuilder propertyBuilder31 = entityBuilder5.property("defRep", 5);
        propertyBuilder31.id(22, 4809304731375269864L);
        propertyBuilder31.flags(2);
        entityBuilder5.property("defAdv", 9).id(20, 9064716141750857646L);
        ModelBuilder.PropertyBuilder propertyBuilder32 = entityBuilder5.property("defSnTime", 5);
        propertyBuilder32.id(23, 7800467092707131466L);
        propertyBuilder32.flags(2);
        entityBuilder5.property("defTitle", 9).id(24, 1707426239493928903L);
        entityBuilder5.property("defMemo", 9).id(25, 1231004957058642493L);
        ModelBuilder.PropertyBuilder propertyBuilder33 = entityBuilder5.property("defTColor", 5);
        propertyBuilder33.id(26, 136517078881766724L);
        propertyBuilder33.flags(2);
        ModelBuilder.PropertyBuilder propertyBuilder34 = entityBuilder5.property("defSettime", 5);
        propertyBuilder34.id(27, 3112350089874373866L);
        propertyBuilder34.flags(2);
        ModelBuilder.PropertyBuilder propertyBuilder35 = entityBuilder5.property("defNColor", 5);
        propertyBuilder35.id(28, 7829084398256341870L);
        propertyBuilder35.flags(2);
        entityBuilder5.property("tryPremium", 9).id(29, 1542660167355256573L);
        ModelBuilder.PropertyBuilder propertyBuilder36 = entityBuilder5.property("spmNotify", 5);
        propertyBuilder36.id(30, 2197783816186723908L);
        propertyBuilder36.flags(2);
        ModelBuilder.PropertyBuilder propertyBuilder37 = entityBuilder5.property("spmTTS", 5);
        propertyBuilder37.id(31, 3494249822359338201L);
        propertyBuilder37.flags(2);
        ModelBuilder.PropertyBuilder propertyBuilder38 = entityBuilder5.property("spmAlarm", 5);
        propertyBuilder38.id(32, 6556659397274442595L);
        propertyBuilder38.flags(2);
        ModelBuilder.PropertyBuilder propertyBuilder39 = entityBuilder5.property("spmSnooze", 5);
        propertyBuilder39.id(33, 3207245993555930269L);
        propertyBuilder39.flags(2);
        ModelBuilder.PropertyBuilder propertyBuilder40 = entityBuilder5.property("spmAdv", 5);
        propertyBuilder40.id(34, 8860185027879640853L);
        propertyBuilder40.flags(2);
        entityBuilder5.property("prevADV", 9).id(35, 8060914144420777682L);
        entityBuilder5.property("oneTapSnooze", 9).id(36, 1193133910871534746L);
        ModelBuilder.PropertyBuilder propertyBuilder41 = entityBuilder5.property("defRepNum", 5);
        propertyBuilder41.id(37, 1608957531200831821L);
        propertyBuilder41.flags(2);
        entityBuilder5.property("defSnooSets", 9).id(38, 8311963514568633461L);
        entityBuilder5.property("hideMic", 9).id(39, 4553132932413990067L);
        entityBuilder5.property("category", 9).id(40, 602185340122684204L);
        entityBuilder5.property("dlHoliList", 9).id(41, 7455488030652350856L);
        // Closes User, the last entity, before build() serializes the model.
        entityBuilder5.entityDone();
        // Model table: name, version, entity list and the last assigned ids
        byte[] modelBytes = modelBuilder.build();
        // The model bytes go to the builder's constructor, while the registrations below supply
        // the cursor factories and property metadata for the same entities.
        BoxStoreBuilder model = new BoxStoreBuilder(modelBytes);
        // History is registered through __INSTANCE and the others through INSTANCE. Each
        // registered info must describe an entity that was written into the model above.
        model.entity(HistoryEntityInfo.__INSTANCE);
        model.entity(PreTitleEntityInfo.INSTANCE);
        model.entity(PubHoliEntityInfo.INSTANCE);
        model.entity(RemindEntityInfo.INSTANCE);
        model.entity(UserEntityInfo.INSTANCE);
        // Returned unbuilt, so callers can add settings before calling build() to open the store.
        return model;
    }
}
