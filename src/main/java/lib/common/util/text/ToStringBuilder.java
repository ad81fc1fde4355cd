package lib.common.util.text;

/**
 * Builds text of the form {@code SimpleName{first=1, second=2}}.
 */
public final class ToStringBuilder {
    /**
     * The text built so far; callers may append a field's text here after {@link #beginField()}.
     */
    public final StringBuilder buffer;

    private boolean hasFields;

    /**
     * @param object the object being described; its simple class name starts the text
     */
    public ToStringBuilder(Object object) {
        // A null object throws a NullPointerException here.
        buffer = new StringBuilder(object.getClass().getSimpleName()).append('{');
    }

    /**
     * Writes the separator before a field, if a field was written before.
     */
    public void beginField() {
        if (hasFields) {
            buffer.append(", ");
        }
        hasFields = true;
    }

    public ToStringBuilder add(String name, Object value) {
        beginField();
        // A null value is written as "null". For example, add("a", 1).add("b", null) gives "X{a=1,
        // b=null".
        buffer.append(name).append('=').append(value);
        return this;
    }

    public String build() {
        // The brace is added to a copy, so build may be called again and more fields added
        // afterwards.
        return buffer.toString() + '}';
    }
}
