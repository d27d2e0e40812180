/*
 * Holds fixed arrays of attribute resource ids for styled-attribute lookups. Lookup results are
 * read by index into the same array, so entries must not be reordered. Each array is in ascending
 * order, which Android's styled-attribute lookup expects, so any new id has to go in its sorted
 * place. The four arrays after the first are filled in the static block when the class is
 * initialized.
 */
package res.attrs;

// Attribute id sets used for styled attribute lookups.
public abstract class AttrIds {
    public static final int[] COLOR_STATE_LIST_ITEM = new int[]{
        16843173, 16843551, 16844359, 2130903089, 2130903680};
    public static final int[] FONT_FAMILY;
    public static final int[] FONT_FAMILY_FONT;
    public static final int[] GRADIENT_COLOR;
    public static final int[] GRADIENT_COLOR_ITEM;

    static {
        FONT_FAMILY = new int[]{
            2130903563, 2130903564, 2130903565, 2130903566,
            2130903567, 2130903568, 2130903569, 2130903570};
        FONT_FAMILY_FONT = new int[]{
            16844082, 16844083, 16844095, 16844143,
            16844144, 2130903561, 2130903571, 2130903572,
            2130903573, 2130904304
        };
        GRADIENT_COLOR = new int[]{
            16843165, 16843166, 16843169, 16843170,
            16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
        };
        GRADIENT_COLOR_ITEM = new int[]{
            16843173, 16844052};
    }
}
