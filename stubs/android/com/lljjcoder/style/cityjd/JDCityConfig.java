// Stand-in for the citypickerview library (liji.library.dev:citypickerview, not served by the
// package registries): how deep the JD-style picker goes; the app asks for the one depth it has.
package com.lljjcoder.style.cityjd;

public class JDCityConfig {
    /** PRO_CITY_DIS: province, city and district. */
    public enum ShowType {
        PRO_CITY_DIS
    }

    public static class Builder {
        public Builder setJDCityShowType(ShowType showType) {
            return this;
        }

        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
