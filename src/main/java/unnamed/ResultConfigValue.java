package unnamed;

import java.util.List;

/**
 * The ResultConfig that ResultConfig.builder() builds: holds the values its builder was given.
 */
final class ResultConfigValue extends ResultConfig {

    private final Usage usage;
    private final List items;
    private final Integer count;
    private final String name;
    private final Policy policy;
    private final long startTime;
    private final long endTime;

    private ResultConfigValue(Builder b) {
        usage = b.usage;
        items = b.items;
        count = b.count;
        name = b.name;
        policy = b.policy;
        startTime = b.startTime;
        endTime = b.endTime;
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
        public ResultConfig.Builder setUsage(Usage u) {
            usage = u;
            return this;
        }

        @Override
        public ResultConfig.Builder setItems(List i) {
            items = i;
            return this;
        }

        @Override
        public ResultConfig.Builder setCount(Integer c) {
            count = c;
            return this;
        }

        @Override
        public ResultConfig.Builder setName(String x) {
            name = x;
            return this;
        }

        @Override
        public ResultConfig.Builder setPolicy(Policy p) {
            policy = p;
            return this;
        }

        @Override
        public ResultConfig.Builder setStartTime(long st) {
            startTime = st;
            return this;
        }

        @Override
        public ResultConfig.Builder setEndTime(long et) {
            endTime = et;
            return this;
        }

        @Override
        public ResultConfig build() {
            return new ResultConfigValue(this);
        }
    }
}
