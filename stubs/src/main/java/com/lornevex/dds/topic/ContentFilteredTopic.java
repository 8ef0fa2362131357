/* Part of the stand-in for the DDS middleware (see README): a topic seen through a filter. */
package com.lornevex.dds.topic;

import com.lornevex.dds.infrastructure.RETCODE_ERROR;

import java.util.List;

/**
 * The expression is made of {@code member.path = %N} (or {@code = literal}) tests joined by
 * {@code and}; {@code %N} stands for the N-th parameter. A sample passes when every test holds.
 */
public class ContentFilteredTopic implements TopicDescription {
    private final String name;
    private final Topic relatedTopic;
    private final String[][] tests;

    public ContentFilteredTopic(String name, Topic relatedTopic, String expression, List<String> parameters) {
        this.name = name;
        this.relatedTopic = relatedTopic;
        String[] terms = expression.trim().split("(?i)\\s+and\\s+");
        tests = new String[terms.length][];
        for (int i = 0; i < terms.length; i++) {
            String[] test = terms[i].split("=");
            if (test.length != 2 || test[0].trim().isEmpty()) {
                throw new RETCODE_ERROR("cannot parse filter term '" + terms[i] + "'");
            }
            String value = test[1].trim();
            if (value.startsWith("%")) {
                value = parameters.get(Integer.parseInt(value.substring(1)));
            }
            tests[i] = new String[] {test[0].trim(), value.replaceAll("^'(.*)'$", "$1")};
        }
    }

    public String get_name() {
        return name;
    }

    public String get_topic_name() {
        return relatedTopic.get_name();
    }

    public Topic get_related_topic() {
        return relatedTopic;
    }

    /** Whether the sample's members match every test. */
    public boolean matches(Object sample) {
        try {
            for (String[] test : tests) {
                Object value = sample;
                for (String member : test[0].split("\\.")) {
                    value = value.getClass().getField(member).get(value);
                }
                if (!String.valueOf(value).equals(test[1])) {
                    return false;
                }
            }
            return true;
        } catch (ReflectiveOperationException e) {
            throw new RETCODE_ERROR("filter names no member of the sample: " + e.getMessage());
        }
    }
}
