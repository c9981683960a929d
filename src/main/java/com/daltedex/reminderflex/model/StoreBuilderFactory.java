package com.daltedex.reminderflex.model;

import app.compat.v;
import l5.b_2;
import l5.d_2;

import java.nio.Buffer;
import java.util.ArrayList;

/**
 * Builds the stored model in one pass. Each entity and property id written here has to match the
 * id used for the same property in the EntityInfo classes. The infos are added at the end in the
 * same order the entities are built.
 */
public final class StoreBuilderFactory {
    // Serializes the entity model and registers the entity infos on a new store builder.
    public static b_2 buildModel() {
        d_2 modelBuilder = new d_2();
        // The c and d values repeat the pair PubHoli passes to c(6, ...) below. That is the
        // highest entity id in use: ids 1, 2, 3, 5 and 6 appear, and 4 does not.
        modelBuilder.c = 6;
        modelBuilder.d = 8244564552254983931L;
        modelBuilder.e = 1;
        modelBuilder.f = 6990216159873855920L;
        modelBuilder.g = 0;
        modelBuilder.h = 0L;
        n5.a_2 builderBuffer = modelBuilder.a;
        // For every entity, the pair passed to d repeats the id and long of its highest-numbered
        // property. Here History calls d(12, 731365923909802985L), and noteColor, property 12,
        // uses the same pair. Adding a property with a higher id means changing this call too.
        d_2.a_2 entityBuilder = new d_2.a_2(modelBuilder, builderBuffer, "History");
        entityBuilder.c(3, 3313698311023377678L);
        entityBuilder.d(12, 731365923909802985L);
        // Every entity starts with "id" as property 1, and only that property gets c(1).
        d_2.c_2 propertyBuilder = entityBuilder.e(6, "id");
        propertyBuilder.d(1, 4135437666678804448L);
        propertyBuilder.c(1);
        // The first argument of e follows the Java type that the EntityInfo classes declare for
        // the same property. In the shown infos, String goes with 9, int or Integer with 5, long
        // or Long with 6, and boolean with 1.
        entityBuilder.e(6, "remindId").d(2, 8504589475913624080L);
        entityBuilder.e(9, "title").d(3, 8871304333640747004L);
        entityBuilder.e(9, "memo").d(4, 7830137246976888238L);
        entityBuilder.e(6, "donedate").d(5, 6095294852727788090L);
        entityBuilder.e(1, "expandable").d(6, 83405458360298418L);
        entityBuilder.e(9, "ymdhm").d(7, 5974494642247970647L);
        d_2.c_2 propertyBuilder2 = entityBuilder.e(5, "editTimes");
        propertyBuilder2.d(8, 7576717028015987763L);
        // c(2) goes exactly on properties that the EntityInfo classes declare with a boxed type,
        // Integer or Long. String and primitive properties get no such call, so Remind's done
        // (int) has none while titleColor (Integer) has one.
        propertyBuilder2.c(2);
        d_2.c_2 propertyBuilder3 = entityBuilder.e(6, "deleted");
        propertyBuilder3.d(9, 2492450824004955025L);
        propertyBuilder3.c(2);
        entityBuilder.e(1, "checkedOrNot").d(10, 6140107025412316746L);
        d_2.c_2 propertyBuilder4 = entityBuilder.e(5, "titleColor");
        propertyBuilder4.d(11, 2281356559187100441L);
        propertyBuilder4.c(2);
        d_2.c_2 propertyBuilder5 = entityBuilder.e(5, "noteColor");
        propertyBuilder5.d(12, 731365923909802985L);
        propertyBuilder5.c(2);
        entityBuilder.b();
        d_2.a_2 entityBuilder2 = new d_2.a_2(modelBuilder, builderBuffer, "PreTitle");
        entityBuilder2.c(5, 7477785743605456389L);
        entityBuilder2.d(4, 4191746631937995233L);
        d_2.c_2 propertyBuilder6 = entityBuilder2.e(6, "id");
        propertyBuilder6.d(1, 4517189265005187862L);
        propertyBuilder6.c(1);
        entityBuilder2.e(9, "title").d(2, 7938493643363999181L);
        d_2.c_2 propertyBuilder7 = entityBuilder2.e(5, "used");
        propertyBuilder7.d(3, 4353565467745437892L);
        propertyBuilder7.c(2);
        d_2.c_2 propertyBuilder8 = entityBuilder2.e(5, "locked");
        propertyBuilder8.d(4, 4191746631937995233L);
        propertyBuilder8.c(2);
        entityBuilder2.b();
        d_2.a_2 entityBuilder3 = new d_2.a_2(modelBuilder, builderBuffer, "PubHoli");
        entityBuilder3.c(6, 8244564552254983931L);
        entityBuilder3.d(15, 1018190831259509743L);
        d_2.c_2 propertyBuilder9 = entityBuilder3.e(6, "id");
        propertyBuilder9.d(1, 825017594227223629L);
        propertyBuilder9.c(1);
        entityBuilder3.e(9, "langCode").d(2, 7284377011187160230L);
        entityBuilder3.e(9, "countryCode").d(3, 7494766210981924711L);
        entityBuilder3.e(9, "holiName").d(4, 3764149486214923925L);
        d_2.c_2 propertyBuilder10 = entityBuilder3.e(5, "holiYear");
        propertyBuilder10.d(5, 4856447791631713484L);
        propertyBuilder10.c(2);
        d_2.c_2 propertyBuilder11 = entityBuilder3.e(5, "holiMonth");
        propertyBuilder11.d(6, 7525122256395272497L);
        propertyBuilder11.c(2);
        d_2.c_2 propertyBuilder12 = entityBuilder3.e(5, "holiDay");
        propertyBuilder12.d(7, 8945587427976185693L);
        propertyBuilder12.c(2);
        entityBuilder3.e(9, "created").d(8, 3860967907696084659L);
        entityBuilder3.e(9, "updated").d(9, 3786001465491320754L);
        d_2.c_2 propertyBuilder13 = entityBuilder3.e(6, "remindId");
        propertyBuilder13.d(10, 8582591281725200542L);
        propertyBuilder13.c(2);
        d_2.c_2 propertyBuilder14 = entityBuilder3.e(6, "holiStamp");
        propertyBuilder14.d(12, 6254157358906649944L);
        propertyBuilder14.c(2);
        d_2.c_2 propertyBuilder15 = entityBuilder3.e(5, "myHoli");
        propertyBuilder15.d(13, 9117843516026115033L);
        propertyBuilder15.c(2);
        entityBuilder3.e(1, "checkedOrNot").d(14, 4765811985618023280L);
        d_2.c_2 propertyBuilder16 = entityBuilder3.e(5, "hide");
        propertyBuilder16.d(15, 1018190831259509743L);
        propertyBuilder16.c(2);
        entityBuilder3.b();
        d_2.a_2 entityBuilder4 = new d_2.a_2(modelBuilder, builderBuffer, "Remind");
        entityBuilder4.c(1, 2169918726795954012L);
        entityBuilder4.d(60, 5908821682593285264L);
        d_2.c_2 propertyBuilder17 = entityBuilder4.e(6, "id");
        propertyBuilder17.d(1, 88999054301150103L);
        propertyBuilder17.c(1);
        entityBuilder4.e(9, "title").d(2, 3747565803009593323L);
        entityBuilder4.e(9, "memo").d(3, 1458677677855950808L);
        // Property ids need not be contiguous or ascending. Remind jumps from 3 to 12, and
        // ttsInAdv (38) is added after indAlTone (41). RemindEntityInfo lists its properties in
        // this same order with the same ids.
        entityBuilder4.e(9, "ymd").d(12, 7124131537761525644L);
        entityBuilder4.e(9, "hm").d(13, 6056820647906514329L);
        entityBuilder4.e(1, "expandable").d(14, 9026105258716664147L);
        entityBuilder4.e(6, "datetime").d(15, 5565641137174074779L);
        entityBuilder4.e(5, "done").d(17, 2113398341184424118L);
        entityBuilder4.e(6, "donedate").d(18, 6292219179943736412L);
        entityBuilder4.e(5, "onoffalarm").d(19, 1233617060601145196L);
        entityBuilder4.e(5, "snooze").d(21, 6135856285717365147L);
        entityBuilder4.e(5, "repeat2").d(22, 6372864083436570512L);
        entityBuilder4.e(9, "rep2Date").d(23, 905454361740444403L);
        entityBuilder4.e(5, "preAlarm").d(24, 2201078192073400929L);
        entityBuilder4.e(5, "alertType").d(28, 9167023086046424315L);
        entityBuilder4.e(5, "only1").d(29, 6000682463731896320L);
        entityBuilder4.e(5, "snzRpTime").d(30, 3565929315814026165L);
        entityBuilder4.e(9, "endDay").d(31, 7123067238797314411L);
        entityBuilder4.e(9, "comSoon").d(32, 7734821863264705343L);
        d_2.c_2 propertyBuilder18 = entityBuilder4.e(5, "indAlDur");
        propertyBuilder18.d(39, 6458604601807922754L);
        propertyBuilder18.c(2);
        d_2.c_2 propertyBuilder19 = entityBuilder4.e(5, "indAlVol");
        propertyBuilder19.d(40, 6614103303337125751L);
        propertyBuilder19.c(2);
        entityBuilder4.e(9, "indAlTone").d(41, 8387260889606236237L);
        d_2.c_2 propertyBuilder20 = entityBuilder4.e(5, "ttsInAdv");
        propertyBuilder20.d(38, 6287667489444694517L);
        propertyBuilder20.c(2);
        d_2.c_2 propertyBuilder21 = entityBuilder4.e(5, "noHistory");
        propertyBuilder21.d(42, 9134227871627913381L);
        propertyBuilder21.c(2);
        d_2.c_2 propertyBuilder22 = entityBuilder4.e(5, "titleColor");
        propertyBuilder22.d(43, 6531107804102356523L);
        propertyBuilder22.c(2);
        d_2.c_2 propertyBuilder23 = entityBuilder4.e(5, "noOnWidget");
        propertyBuilder23.d(45, 4266289012245066622L);
        propertyBuilder23.c(2);
        d_2.c_2 propertyBuilder24 = entityBuilder4.e(5, "noteColor");
        propertyBuilder24.d(46, 2553972544849155059L);
        propertyBuilder24.c(2);
        entityBuilder4.e(9, "multiRepDays").d(48, 1407737611047049003L);
        entityBuilder4.e(9, "repEndDay").d(49, 3047862561210155959L);
        entityBuilder4.e(9, "reNotifyDT").d(51, 7991946466946284538L);
        entityBuilder4.e(1, "expandable2").d(52, 2438478846281475282L);
        d_2.c_2 propertyBuilder25 = entityBuilder4.e(5, "rep2Num");
        propertyBuilder25.d(54, 7804231031683808778L);
        propertyBuilder25.c(2);
        entityBuilder4.e(9, "stopSnNoti").d(55, 2077625074707497643L);
        d_2.c_2 propertyBuilder26 = entityBuilder4.e(5, "pubholi");
        propertyBuilder26.d(56, 8481937491153223712L);
        propertyBuilder26.c(2);
        d_2.c_2 propertyBuilder27 = entityBuilder4.e(5, "holiSkip");
        propertyBuilder27.d(57, 3359435281555796694L);
        propertyBuilder27.c(2);
        entityBuilder4.e(9, "r2dOriForSkip").d(58, 3570548304803892233L);
        entityBuilder4.e(9, "oriOnly1").d(59, 6176719482119558188L);
        entityBuilder4.e(1, "checkedOrNot").d(60, 5908821682593285264L);
        entityBuilder4.b();
        d_2.a_2 entityBuilder5 = new d_2.a_2(modelBuilder, builderBuffer, "User");
        entityBuilder5.c(2, 4408508501725788240L);
        entityBuilder5.d(41, 7455488030652350856L);
        d_2.c_2 propertyBuilder28 = entityBuilder5.e(6, "id");
        propertyBuilder28.d(1, 7075707540207150528L);
        propertyBuilder28.c(1);
        entityBuilder5.e(5, "startWeek").d(2, 2508338558395053696L);
        entityBuilder5.e(1, "time24").d(5, 5771917135793447319L);
        entityBuilder5.e(5, "timePickerType").d(6, 3852131490244690197L);
        entityBuilder5.e(5, "dateFormat").d(7, 77952273098664440L);
        entityBuilder5.e(5, "userAlertType").d(10, 6817738930095350615L);
        entityBuilder5.e(5, "userRingLength").d(9, 2052968639144588918L);
        entityBuilder5.e(6, "autoBackupL").d(11, 6226548593737672299L);
        entityBuilder5.e(5, "admin").d(13, 3183613536380418834L);
        entityBuilder5.e(5, "sync").d(14, 7861261833775180884L);
        entityBuilder5.e(5, "vibe").d(15, 8387953448163287948L);
        d_2.c_2 propertyBuilder29 = entityBuilder5.e(5, "backupVer");
        propertyBuilder29.d(16, 2916039866501780377L);
        propertyBuilder29.c(2);
        d_2.c_2 propertyBuilder30 = entityBuilder5.e(5, "defSnoo");
        propertyBuilder30.d(21, 5899097793167022508L);
        propertyBuilder30.c(2);
        d_2.c_2 propertyBuilder31 = entityBuilder5.e(5, "defRep");
        propertyBuilder31.d(22, 4809304731375269864L);
        propertyBuilder31.c(2);
        entityBuilder5.e(9, "defAdv").d(20, 9064716141750857646L);
        d_2.c_2 propertyBuilder32 = entityBuilder5.e(5, "defSnTime");
        propertyBuilder32.d(23, 7800467092707131466L);
        propertyBuilder32.c(2);
        entityBuilder5.e(9, "defTitle").d(24, 1707426239493928903L);
        entityBuilder5.e(9, "defMemo").d(25, 1231004957058642493L);
        d_2.c_2 propertyBuilder33 = entityBuilder5.e(5, "defTColor");
        propertyBuilder33.d(26, 136517078881766724L);
        propertyBuilder33.c(2);
        d_2.c_2 propertyBuilder34 = entityBuilder5.e(5, "defSettime");
        propertyBuilder34.d(27, 3112350089874373866L);
        propertyBuilder34.c(2);
        d_2.c_2 propertyBuilder35 = entityBuilder5.e(5, "defNColor");
        propertyBuilder35.d(28, 7829084398256341870L);
        propertyBuilder35.c(2);
        entityBuilder5.e(9, "tryPremium").d(29, 1542660167355256573L);
        d_2.c_2 propertyBuilder36 = entityBuilder5.e(5, "spmNotify");
        propertyBuilder36.d(30, 2197783816186723908L);
        propertyBuilder36.c(2);
        d_2.c_2 propertyBuilder37 = entityBuilder5.e(5, "spmTTS");
        propertyBuilder37.d(31, 3494249822359338201L);
        propertyBuilder37.c(2);
        d_2.c_2 propertyBuilder38 = entityBuilder5.e(5, "spmAlarm");
        propertyBuilder38.d(32, 6556659397274442595L);
        propertyBuilder38.c(2);
        d_2.c_2 propertyBuilder39 = entityBuilder5.e(5, "spmSnooze");
        propertyBuilder39.d(33, 3207245993555930269L);
        propertyBuilder39.c(2);
        d_2.c_2 propertyBuilder40 = entityBuilder5.e(5, "spmAdv");
        propertyBuilder40.d(34, 8860185027879640853L);
        propertyBuilder40.c(2);
        entityBuilder5.e(9, "prevADV").d(35, 8060914144420777682L);
        entityBuilder5.e(9, "oneTapSnooze").d(36, 1193133910871534746L);
        d_2.c_2 propertyBuilder41 = entityBuilder5.e(5, "defRepNum");
        propertyBuilder41.d(37, 1608957531200831821L);
        propertyBuilder41.c(2);
        entityBuilder5.e(9, "defSnooSets").d(38, 8311963514568633461L);
        entityBuilder5.e(9, "hideMic").d(39, 4553132932413990067L);
        entityBuilder5.e(9, "category").d(40, 602185340122684204L);
        entityBuilder5.e(9, "dlHoliList").d(41, 7455488030652350856L);
        entityBuilder5.b();
        // Model table: name, version, entity list and the last assigned ids
        int modelName = builderBuffer.e("default");
        // This runs only after all five entity blocks have called b(). Its result is written into
        // slot 3 of the table below.
        int entities = modelBuilder.a(modelBuilder.b);
        builderBuffer.l(9);
        builderBuffer.b(1, modelName);
        builderBuffer.a(0, 2);
        boolean forceDefaults = builderBuffer.l;
        builderBuffer.h(8, 0);
        // b is lowered by 8 before putLong writes the long 1. Each write therefore lands below the
        // previous one, and the position call further down reads b.
        builderBuffer.a.putLong(builderBuffer.b -= 8, 1L);
        builderBuffer.k(2);
        builderBuffer.b(3, entities);
        // lastEntityId pairs c with d (6 and PubHoli's long). lastIndexId pairs e with f (1 and
        // its long). lastRequestUid pairs g with h (0 and 0). All three are assigned at the top of
        // this method, so each slot gets written.
        Integer lastEntityId = modelBuilder.c;
        if (lastEntityId != null) {
            builderBuffer.d(4, v.p(builderBuffer, lastEntityId.intValue(), modelBuilder.d));
        }
        Integer lastIndexId = modelBuilder.e;
        if (lastIndexId != null) {
            builderBuffer.d(5, v.p(builderBuffer, lastIndexId.intValue(), modelBuilder.f));
        }
        Integer lastRequestUid = modelBuilder.g;
        if (lastRequestUid != null) {
            builderBuffer.d(7, v.p(builderBuffer, lastRequestUid.intValue(), modelBuilder.h));
        }
        int finish = builderBuffer.f();
        builderBuffer.h(builderBuffer.c, 4);
        builderBuffer.h(4, 0);
        builderBuffer.i(builderBuffer.g() - finish + 4);
        ((Buffer) builderBuffer.a).position(builderBuffer.b);
        builderBuffer.g = true;
        byte[] modelBytes = builderBuffer.j();
        b_2 model = new b_2(modelBytes);
        HistoryEntityInfo historyEntityInfo = HistoryEntityInfo.INSTANCE;
        // The list is filled in the same order the entities were built above: History, PreTitle,
        // PubHoli, Remind, User.
        ArrayList arrayList = model.e;
        arrayList.add(historyEntityInfo);
        arrayList.add(PreTitleEntityInfo.INSTANCE);
        arrayList.add(PubHoliEntityInfo.INSTANCE);
        arrayList.add(RemindEntityInfo.INSTANCE);
        arrayList.add(UserEntityInfo.INSTANCE);
        return model;
    }
}
