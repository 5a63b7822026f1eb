package app.common.util.text;

public class TextBuilder {
    public final StringBuilder text;

    public TextBuilder(String start) {
        this.text = new StringBuilder(start);
    }

    public static TextBuilder builder(String start) {
        return new TextBuilder(start);
    }

    public TextBuilder append(int value) {
        text.append(value);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
