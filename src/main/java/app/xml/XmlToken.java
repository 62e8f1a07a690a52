/*
 * Mutable tokens that an XML tokenizer can fill in and reuse: each subclass constructor sets the
 * state code that the is-methods test, and reset clears a token's content for its next use. Tag
 * tokens build up their name and attributes piece by piece and commit each attribute with
 * finishAttribute. Tag values and comment data keep a lone appended string as is and copy it into
 * a builder only when more text follows.
 */
package app.xml;

import validation.Preconditions;

import escape.HtmlEscaper;

import nodes.Attributes;

/**
 * XML标记的基类。
 *
 */
public abstract class XmlToken {
    /**
     * The codes are 1 doctype, 2 start tag, 3 end tag, 4 comment, 5 characters (also CDATA) and 6
     * end of file; no reset changes it.
     */
    public int state;

    public XmlToken() {}

    public final boolean isDoctype() {
        return state == 1;
    }

    public final boolean isStartTag() {
        return state == 2;
    }

    public final boolean isEndTag() {
        return state == 3;
    }

    public final boolean isComment() {
        return state == 4;
    }

    public final boolean isCharacters() {
        return state == 5;
    }

    public final boolean isEof() {
        return state == 6;
    }

    /**
     * 重置令牌的状态
     *
     * @return 复位令牌
     */
    public abstract XmlToken reset();

    /**
     * Empties the builder in place so its buffer is reused; null is ignored.
     */
    public static void clearBuilder(StringBuilder sb) {
        if (sb != null) {
            sb.delete(0, sb.length());
        }
    }

    /**
     * 文件类型
     */
    public static final class Doctype extends XmlToken {
        public final StringBuilder nameBuilder = new StringBuilder();
        public String name = null;
        public final StringBuilder publicIdBuilder = new StringBuilder();
        public final StringBuilder systemIdBuilder = new StringBuilder();
        public boolean forceQuirks = false;

        public Doctype() {
            state = 1;
        }

        @Override
        public XmlToken reset() {
            clearBuilder(nameBuilder);
            name = null;
            clearBuilder(publicIdBuilder);
            clearBuilder(systemIdBuilder);
            forceQuirks = false;
            return this;
        }
    }

    /**
     * 标签
     */
    public static abstract class TagToken extends XmlToken {
        public String tagName;
        public String normalizedName; // 规范化后的标签名

        public String attrName;
        public Attributes attributes;
        public StringBuilder valueBuilder = new StringBuilder();

        public String pendingValue;
        public boolean hasEmptyValue = false;
        public boolean hasValue = false;
        public boolean selfClosing = false;

        public TagToken() {
        }

        public final void appendTagNameChar(char c) {
            appendTagName(String.valueOf(c));
        }

        public final void appendTagName(String append) {
            tagName = tagName == null ? append : tagName.concat(append);
            // normalizedName is rebuilt from the whole name on every append, so it keeps following
            // tagName.
            normalizedName = HtmlEscaper.normalize(tagName);
        }

        public final TagToken setTagName(String name) {
            tagName = name;
            normalizedName = HtmlEscaper.normalize(name);
            return this;
        }

        public final String getTagName() {
            String name = tagName;
            Preconditions.checkFalse(name == null || name.length() == 0);
            return tagName;
        }

        /**
         * Commits the attribute being built if its trimmed name is non-empty, then clears all
         * per-attribute state either way so the next attribute starts fresh.
         */
        public final void finishAttribute() {
            if (attributes == null)
                attributes = new Attributes();

            if (attrName != null) {
                attrName = attrName.trim();
                if (attrName.length() > 0) {
                    // Any value append gives the builder's text or, if only one string came,
                    // pendingValue. Otherwise hasEmptyValue means an empty value, and with neither
                    // flag set the attribute has no value and is stored as null.
                    String value;
                    if (hasValue)
                        value = valueBuilder.length() > 0 ? valueBuilder.toString() : pendingValue;
                    else if (hasEmptyValue)
                        value = "";
                    else
                        value = null;
                    attributes.put(attrName, value);
                }
            }
            attrName = null;
            hasEmptyValue = false;
            hasValue = false;
            clearBuilder(valueBuilder);
            pendingValue = null;
        }

        public final void appendAttrName(char c) {
            String append = String.valueOf(c);
            attrName = attrName == null ? append : attrName.concat(append);
        }

        public final void appendValueChar(char c) {
            flushPendingValue();
            valueBuilder.append(c);
        }

        /**
         * The first string onto an empty builder is kept as pendingValue without copying. For
         * example, appendValue("x") then appendValue("y") first leaves x pending, then flushes x
         * into the builder and appends y, giving xy.
         */
        public final void appendValue(String append) {
            flushPendingValue();
            if (valueBuilder.length() == 0) {
                pendingValue = append;
            } else {
                valueBuilder.append(append);
            }
        }

        public final void appendValueCodePoints(int[] codepoint) {
            flushPendingValue();
            // Each code point is appended whole, so supplementary characters become surrogate
            // pairs.
            for (int codepoint1 : codepoint) {
                valueBuilder.appendCodePoint(codepoint1);
            }
        }

        /**
         * Marks that a value was seen, which appendValue relies on even when it leaves text
         * pending, and moves any pending string into the builder before more text is added.
         */
        public final void flushPendingValue() {
            hasValue = true;
            if (pendingValue != null) {
                valueBuilder.append(pendingValue);
                pendingValue = null;
            }
        }

        @Override
        public XmlToken reset() {
            return resetTag();
        }

        /**
         * Clears the tag's name, attribute and flags, but not its state code, so the token stays a
         * start or end tag.
         */
        public TagToken resetTag() {
            tagName = null;
            normalizedName = null;
            attrName = null;
            clearBuilder(valueBuilder);
            pendingValue = null;
            hasEmptyValue = false;
            hasValue = false;
            selfClosing = false;
            attributes = null;
            return this;
        }
    }

    /**
     * 开始标记
     */
    public static final class StartTag extends TagToken {
        public StartTag() {
            state = 2;
        }

        @Override
        public XmlToken reset() {
            return super.reset();
        }

        @Override
        public TagToken resetTag() {
            super.resetTag();
            attributes = null;
            return this;
        }

        @Override
        public String toString() {
            // Uses getTagName, so printing a start tag goes through its name check, while EndTag
            // prints (unset) for a missing name instead.
            if (attributes != null && attributes.size() > 0)
                return "<" + getTagName() + " " + attributes.toString() + ">";
            else
                return "<" + getTagName() + ">";
        }
    }

    /**
     * 结束标记
     */
    public static final class EndTag extends TagToken {
        public EndTag() {
            state = 3;
        }

        @Override
        public String toString() {
            return "</" + (tagName == null ? "(unset)" : tagName) + ">";
        }
    }

    /**
     * 注释标记
     */
    public static final class Comment extends XmlToken {
        public final StringBuilder dataBuilder = new StringBuilder();
        public boolean dirty = false;
        public String pendingData;

        public Comment() {
            state = 4;
        }

        @Override
        public XmlToken reset() {
            clearBuilder(dataBuilder);
            pendingData = null;
            dirty = false;
            return this;
        }

        /**
         * Flushes pending data first so the character lands after the earlier string.
         */
        public final Comment appendChar(char append) {
            if (pendingData != null) {
                dataBuilder.append(pendingData);
                pendingData = null;
            }
            dataBuilder.append(append);
            return this;
        }

        public final Comment appendString(String append) {
            if (pendingData != null) {
                dataBuilder.append(pendingData);
                pendingData = null;
            }
            // As with tag values, a first string is held in pendingData: appendString("ab") then
            // appendChar('c') ends with ab in the builder followed by c.
            if (dataBuilder.length() == 0) {
                pendingData = append;
            } else {
                dataBuilder.append(append);
            }
            return this;
        }

        public String getData() {
            // Pending data is non-null only while it is the sole content, so returning it alone
            // loses nothing.
            return pendingData == null ? dataBuilder.toString() : pendingData;
        }

        @Override
        public String toString() {
            return "<!--" + getData() + "-->";
        }
    }

    /**
     * 字符串类型
     */
    public static class Characters extends XmlToken {
        public String text;

        public Characters() {
            state = 5;
        }

        @Override
        public XmlToken reset() {
            text = null;
            return this;
        }

        @Override
        public String toString() {
            // Returns null when no text has been set.
            return text;
        }
    }

    /**
     * CDATA 段
     */
    public final static class CData extends Characters {
        /**
         * The Characters constructor runs first, so CDATA tokens carry state 5 and report
         * isCharacters.
         */
        public CData(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return "<![CDATA[" + text + "]]>";
        }
    }

    /**
     * 结束文件
     */
    public static final class Eof extends XmlToken {
        public Eof() {
            state = 6;
        }

        @Override
        public XmlToken reset() {
            // An end-of-file token holds no content, so reset just returns it.
            return this;
        }
    }

}
