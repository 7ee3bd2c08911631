/*
 * Abstract value type with a nested abstract Builder. builder() returns the concrete
 * ResultConfigValue.Builder, whose build() produces the filled-in ResultConfig. The int and String
 * convenience setters delegate to their abstract counterparts.
 */
package unnamed;

import java.util.List;

public abstract class ResultConfig {

    public abstract static class Builder {

        /**
         * @see ResultConfig#getUsage()
         */
        public abstract Builder setUsage(Usage usage);

        public abstract Builder setItems(List items);

        /**
         * @see ResultConfig#getCount()
         */
        public abstract Builder setCount(Integer count);

        /**
         * Boxes the int, so a count set this way is never null; setCount itself takes an Integer.
         */
        public Builder setCountInt(int count) {
            return setCount(count);
        }

        public abstract Builder setName(String name);

        public Builder setNameString(String name) {
            return setName(name);
        }

        /**
         * @see ResultConfig#getPolicy()
         */
        public abstract Builder setPolicy(Policy policy);

        /**
         * @see ResultConfig#getStartTime()
         */
        public abstract Builder setStartTime(long startTime);

        /**
         * @see ResultConfig#getEndTime()
         */
        public abstract Builder setEndTime(long endTime);

        public abstract ResultConfig build();

    }

    public static Builder builder() {
        return new ResultConfigValue.Builder();
    }

    public abstract Usage getUsage();

    public abstract List getItems();

    public abstract Integer getCount();

    public abstract String getName();

    public abstract Policy getPolicy();

    /**
     * Start and end times are primitive longs, so unlike count they cannot be null.
     */
    public abstract long getStartTime();

    public abstract long getEndTime();

}
