package com.lorridor.ui.verticaltablayout.widget;

/**
 * A tab of a VerticalTabLayout: its title.
 */
public interface ITabView {

    ITabView setTitle(TabTitle title);

    TabTitle getTitle();

    /** A tab's text and its size in sp. */
    class TabTitle {
        private final String content;
        private final int textSize;

        private TabTitle(String content, int textSize) {
            this.content = content;
            this.textSize = textSize;
        }

        public String getContent() {
            return content;
        }

        public int getTextSize() {
            return textSize;
        }

        public static class Builder {
            private String content = "";
            private int textSize = 14;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextSize(int textSize) {
                this.textSize = textSize;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(content, textSize);
            }
        }
    }
}
