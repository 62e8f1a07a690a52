/*
 * Two flags decide whether attribute keys and text values pass through HtmlEscaper.normalize;
 * PLAIN normalizes both and STRICT neither.
 */
package app.xml;

import nodes.Attributes;

import escape.HtmlEscaper;

/**
 * 处理XML标签名和属性名时使用的选项。
 *
 */
public class SanitizeOptions {

    public static final SanitizeOptions PLAIN = new SanitizeOptions(false, false);
    public static final SanitizeOptions STRICT = new SanitizeOptions(true, true);

    public final boolean escapeText;
    public final boolean escapeAttrs;

    public SanitizeOptions(boolean escapeText, boolean escapeAttrs) {
        this.escapeText = escapeText;
        this.escapeAttrs = escapeAttrs;
    }

    public Attributes escapeAttributes(Attributes attributes) {
        // Keys are rewritten in place, and only when escapeAttrs is false; values are left as they
        // are.
        if (attributes != null && !escapeAttrs) {
            for (int i = 0; i < attributes.size; i++) {
                attributes.keys[i] = HtmlEscaper.normalize(attributes.keys[i]);
            }
        }
        return attributes;
    }

    public String escapeTextValue(String text) {
        // Text is always trimmed first, so a null text throws NullPointerException.
        text = text.trim();
        if (!escapeText) text = HtmlEscaper.normalize(text);
        return text;
    }
}
