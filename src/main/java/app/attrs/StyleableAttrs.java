/*
 * Holds static final int arrays of attribute ids for many kinds of views and styles. The static
 * initializer fills them once, when the class is first used. The class is abstract and declares
 * only static members, so its arrays are reached through the class name. Several lists share ids:
 * 16843039 appears in five of them, and the pair 2130969609 and 2130969617 appears in seven.
 * Editing one list therefore leaves the other copies unchanged.
 */
package app.attrs;

// Styleable attribute id arrays.
public abstract class StyleableAttrs {

    /**
     * Each field is final, so its reference is fixed once the static block assigns it. The
     * elements stay writable, though, and every reader sees the same array.
     */
    public static final int[] mainAttrs;
    public static final int[] chipAttrs;
    public static final int[] themeAttrs;
    public static final int[] buttonAttrs;
    public static final int[] checkAttrs;
    public static final int[] fontAttrs;
    public static final int[] fontFamilyAttrs;
    public static final int[] spinnerAttrs;
    public static final int[] switchAttrs;
    public static final int[] toolbarAttrs;
    public static final int[] viewAttrs;
    public static final int[] sliderAttrs;
    public static final int[] progressAttrs;
    public static final int[] menuAttrs;
    public static final int[] chipGroupAttrs;
    public static final int[] fabAttrs;
    public static final int[] radioAttrs;
    public static final int[] checkboxAttrs;
    public static final int[] textInputAttrs;
    public static final int[] badgeAttrs;
    public static final int[] cardAttrs;
    public static final int[] navigationAttrs;
    public static final int[] imageAttrs;
    public static final int[] bottomSheetAttrs;
    public static final int[] tabAttrs;
    public static final int[] dividerAttrs;
    public static final int[] composeAttrs;
    public static final int[] rangeAttrs;

    static {
        // Like every array here, the ids run in strictly ascending numeric order with no repeats.
        // A new id belongs at its sorted spot, which shifts the position of each later entry. This
        // list has 24 entries.
        mainAttrs = new int[]{16843039, 16843040, 16843840, 2130968670, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968701, 2130968702, 2130968703, 2130968704, 2130969138, 2130969354, 2130969355, 2130969356, 2130969503, 2130969505, 2130969506, 2130969510, 2130969609, 2130969617, 2130969622};
        chipAttrs = new int[]{2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764};
        themeAttrs = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968774, 2130968775, 2130968779, 2130968780, 2130968783, 2130968784, 2130968785, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968798, 2130968799, 2130968800, 2130968802, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130969037, 2130969161, 2130969175, 2130969180, 2130969584, 2130969609, 2130969617, 2130969628, 2130969792, 2130969807};
        buttonAttrs = new int[]{2130968814, 2130968817};
        checkAttrs = new int[]{2130968815, 2130969385, 2130969607};
        fontAttrs = new int[]{2130968693, 2130968694};
        // fontFamilyAttrs holds only the first id of fontAttrs, so it is a one-element subset of
        // that two-element list.
        fontFamilyAttrs = new int[]{2130968693};
        spinnerAttrs = new int[]{16843017, 16843264, 2130969134};
        switchAttrs = new int[]{16843296, 16843916, 2130969009, 2130969636, 2130969637, 2130969638, 2130969639};
        toolbarAttrs = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968670, 2130968671, 2130968933, 2130969019, 2130969174, 2130969176, 2130969177, 2130969178, 2130969181, 2130969182, 2130969584, 2130969609, 2130969617, 2130969686, 2130969687, 2130969856};
        viewAttrs = new int[]{16842766, 2130968772, 2130969606, 2130969643};
        sliderAttrs = new int[]{16843277, 2130968670, 2130968960, 2130968961, 2130968962, 2130968963, 2130969487, 2130969569, 2130969929, 2130969930, 2130969931};
        progressAttrs = new int[]{16843191, 16843192, 16843193, 16843194, 2130969213, 2130969225, 2130969226, 2130969233, 2130969234, 2130969239};
        menuAttrs = new int[]{16843015, 2130968734, 2130968736, 2130968738, 2130968739, 2130968744, 2130968765, 2130968781, 2130969040, 2130969047, 2130969898};
        // Both ids, 2130968744 and 2130969898, also appear in menuAttrs, as its sixth and last
        // entries.
        chipGroupAttrs = new int[]{2130968744, 2130969898};
        // fabAttrs is just the shared pair 2130969609 and 2130969617. The same pair also appears
        // in mainAttrs, themeAttrs, toolbarAttrs, imageAttrs, bottomSheetAttrs and composeAttrs.
        fabAttrs = new int[]{2130969609, 2130969617};
        radioAttrs = new int[]{16843958, 16844159, 2130969331};
        // checkboxAttrs and radioAttrs end in the same two ids, 16844159 and 2130969331, and
        // differ only in their first entry.
        checkboxAttrs = new int[]{16842804, 16844159, 2130969331};
        textInputAttrs = new int[]{2130969350, 2130969352, 2130969480, 2130969695, 2130969842};
        // badgeAttrs repeats the middle id of checkAttrs, 2130969385, as a single-element list.
        badgeAttrs = new int[]{2130969385};
        cardAttrs = new int[]{2130968700};
        navigationAttrs = new int[]{2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938};
        // The first five ids match the first five of mainAttrs, and the two lists differ from the
        // sixth entry on.
        imageAttrs = new int[]{16843039, 16843040, 16843840, 2130968670, 2130968695, 2130968927, 2130969609, 2130969617};
        bottomSheetAttrs = new int[]{16843039, 2130968612, 2130968641, 2130968667, 2130968670, 2130968671, 2130969019, 2130969405, 2130969609, 2130969617};
        tabAttrs = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969121, 2130969130, 2130969747, 2130969802};
        dividerAttrs = new int[]{2130969797};
        // composeAttrs is the longest list, with 74 ids.
        composeAttrs = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968947, 2130968948, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969048, 2130969049, 2130969052, 2130969156, 2130969157, 2130969158, 2130969159, 2130969165, 2130969166, 2130969167, 2130969168, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969534, 2130969535, 2130969536, 2130969554, 2130969555, 2130969556, 2130969609, 2130969617, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969699, 2130969700, 2130969701};
        rangeAttrs = new int[]{16842804, 2130969035, 2130969036};
    }
}
