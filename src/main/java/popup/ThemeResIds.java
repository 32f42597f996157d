/*
 * Holds one fixed integer theme resource ID as a named constant.
 */
package popup;

/**
 * 资源 ID
 */
public final class ThemeResIds {
    public static final int ResThemeA = 2131821619;
}
