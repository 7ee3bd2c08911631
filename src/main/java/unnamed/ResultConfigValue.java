/*
 * Immutable ResultConfig created only through its nested Builder: the setters store each value and
 * return the builder for chaining, and build() passes the builder to the private constructor,
 * which copies every field at that moment. Later setter calls change only the builder, so one
 * builder can build several configs that differ just in what was set between builds.
 */
package unnamed;

import java.util.List;

/**
 * The ResultConfig that ResultConfig.builder() builds: holds the values its builder was given.
 */
final class ResultConfigValue extends ResultConfig {

    private final Usage usage;
    private final List items;
    /**
     * Boxed, so null means no count was set; a caller that unboxes it without checking would throw
     * NullPointerException.
     */
    private final Integer count;
    private final String name;
    private final Policy policy;
    /**
     * Unset times stay 0, and nothing here checks that endTime is at or after startTime.
     */
    private final long startTime;
    private final long endTime;

    /**
     * The list is kept by reference, not copied, so later changes to it show through getItems() of
     * every config built from it.
     */
    private ResultConfigValue(Builder builder) {
        usage = builder.usage;
        items = builder.items;
        count = builder.count;
        name = builder.name;
        policy = builder.policy;
        startTime = builder.startTime;
        endTime = builder.endTime;
    }

    @Override
    public Usage getUsage() {
        return usage;
    }

    @Override
    public List getItems() {
        return items;
    }

    @Override
    public Integer getCount() {
        return count;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Policy getPolicy() {
        return policy;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    static final class Builder extends ResultConfig.Builder {
        private Usage usage;
        private List items;
        private Integer count;
        private String name;
        private Policy policy;
        private long startTime;
        private long endTime;

        @Override
        public ResultConfig.Builder setUsage(Usage usage) {
            this.usage = usage;
            return this;
        }

        @Override
        public ResultConfig.Builder setItems(List items) {
            this.items = items;
            return this;
        }

        @Override
        public ResultConfig.Builder setCount(Integer count) {
            this.count = count;
            return this;
        }

        @Override
        public ResultConfig.Builder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public ResultConfig.Builder setPolicy(Policy policy) {
            this.policy = policy;
            return this;
        }

        @Override
        public ResultConfig.Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        @Override
        public ResultConfig.Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        @Override
        public ResultConfig build() {
            // Each call yields a new value and leaves the builder usable.
            return new ResultConfigValue(this);
        }
    }
}
