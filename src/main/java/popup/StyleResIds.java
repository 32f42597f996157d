/*
 * Holds three fixed integer style resource IDs as named constants.
 */
package popup;

/**
 * 资源 ID
 */
public final class StyleResIds {
    public static final int ResStyleA = 2131755288;
    public static final int ResStyleB = 2131755291;
    public static final int ResStyleC = 2131755292;
}
