/*
 * Holds analytics event ids as public static strings. Each field's name ends with the exact digits
 * its string holds. Callers read these fields instead of repeating the literals. The fields are
 * not final, so the compiler does not inline them and every reader sees the current value. A
 * reassignment anywhere in the app would change the id for all later readers.
 */
package com.drabera.yoyu.common.utils;

/**
 * 友盟事件常量类
 */
public class UmengEventConstants {
    /**
     * Each value is the decimal id written as a string. A caller passes the field to the event
     * call, so changing a value here changes the id that every caller sends.
     */
    public static String eventId101="101";
    public static String eventId141="141";
    public static String eventId144="144";
    public static String eventId145="145";
    public static String eventId146="146";
    public static String eventId147="147";
    public static String eventId205="205";
    public static String eventId501="501";
    public static String eventId206="206";
    public static String eventId110="110";
    public static String eventId414="414";
    public static String eventId415="415";
    public static String eventId416="416";
    public static String eventId417="417";
    public static String eventId418="418";
    public static String eventId419="419";
    public static String eventId111="111";
    public static String eventId421="421";
    public static String eventId133="133";

    /**
     * The fields are not kept in numeric order: 131 to 135 sit between 423 and 437, and 202
     * follows 431. Before adding an id, search by value, because nothing here stops two fields
     * from holding the same string.
     */
    public static String eventId132="132";
    public static String eventId131="131";
    public static String eventId135="135";
    public static String eventId423="423";
    public static String eventId134="134";
    public static String eventId424="424";
    public static String eventId137="137";
    public static String eventId425="425";
    public static String eventId426="426";
    public static String eventId427="427";
    public static String eventId428="428";
    public static String eventId430="430";
    public static String eventId431="431";
    public static String eventId202="202";

    /**
     * Grouping by blank lines does not follow number ranges; 212, 461 and 201 share one block. Do
     * not infer meaning from where a field sits.
     */
    public static String eventId212="212";
    public static String eventId461="461";
    public static String eventId462="462";
    public static String eventId201="201";
    public static String eventId432="432";
    public static String eventId204="204";
    public static String eventId203="203";
    public static String eventId449="449";
    public static String eventId325="325";
    public static String eventId433="433";
    public static String eventId434="434";
    public static String eventId435="435";
    public static String eventId436="436";
    public static String eventId207="207";
    public static String eventId208="208";

    /**
     * To remove an id safely, check every caller first. A missing field fails at compile time, but
     * a changed value fails silently.
     */
    public static String eventId402="402";
    public static String eventId403="403";
    public static String eventId404="404";
    public static String eventId406="406";
    public static String eventId407="407";
    public static String eventId408="408";
    public static String eventId409="409";
    public static String eventId411="411";
    public static String eventId412="412";
    public static String eventId213="213";
    public static String eventId122="122";
    public static String eventId448="448";
    public static String eventId450="450";
    public static String eventId451="451";
    public static String eventId452="452";
    public static String eventId453="453";
    public static String eventId454="454";
    public static String eventId326="326";
    public static String eventId455="455";
    public static String eventId319="319";
    public static String eventId153="153";
    public static String eventId456="456";
    public static String eventId457="457";
    public static String eventId327="327";
    public static String eventId320="320";
    public static String eventId458="458";
    public static String eventId459="459";
    public static String eventId466="466";
    public static String eventId467="467";
    public static String eventId468="468";
    public static String eventId469="469";
    public static String eventId460="460";
    public static String eventId401="401";
    public static String eventId480="480";
    public static String eventId490="490";
    public static String eventId491="491";
    public static String eventId492="492";
    public static String eventId493="493";
    public static String eventId495="495";
    public static String eventId496="496";
    public static String eventId497="497";
    public static String eventId498="498";
    public static String eventId500="500";
    public static String eventId502="502";
    public static String eventId503="503";
    public static String eventId504="504";
    /**
     * 508 and 509 come before 505 to 507 here. Only the order in the source differs; each field
     * still holds its own digits.
     */
    public static String eventId508="508";
    public static String eventId509="509";
    public static String eventId505="505";
    public static String eventId506="506";
    public static String eventId507="507";
    public static String eventId510="510";
    public static String eventId511="511";
    public static String eventId563="563";
    public static String eventId564="564";
    public static String eventId565="565";
    /**
     * 556 sits between 565 and 567. Its name and value are both 556, so callers get exactly what
     * the name shows.
     */
    public static String eventId556="556";
    public static String eventId567="567";
    public static String eventId568="568";
    public static String eventId569="569";
}
