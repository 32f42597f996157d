// Stand-in for the citypickerview library (liji.library.dev:citypickerview, not served by the
// package registries): how deep the JD-style picker goes.
package com.lljjcoder.style.cityjd;

public class JDCityConfig {
    /** PRO_CITY: province and city; PRO_CITY_DIS: province, city and district. */
    public enum ShowType {
        PRO_CITY, PRO_CITY_DIS
    }

    private final ShowType showType;

    JDCityConfig(Builder builder) {
        this.showType = builder.showType;
    }

    public ShowType getShowType() {
        return showType;
    }

    public static class Builder {
        private ShowType showType = ShowType.PRO_CITY_DIS;

        public Builder setJDCityShowType(ShowType showType) {
            this.showType = showType;
            return this;
        }

        public JDCityConfig build() {
            return new JDCityConfig(this);
        }
    }
}
