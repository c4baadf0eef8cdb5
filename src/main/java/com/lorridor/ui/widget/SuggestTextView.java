/*
 * Text view that colors every non-overlapping occurrence of a substring. setSpecifiedTextsColor
 * scans the whole text left to right, collecting the offset where each match starts. It then sets
 * one foreground color span per offset and displays the result.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class SuggestTextView extends AppCompatTextView {
    public SuggestTextView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * 改变String类型中指定的文字颜色
     *
     * @param wholeText 原来的字符串
     * @param part      希望被替换颜色的文字
     * @param color     颜色
     */
    public void setSpecifiedTextsColor(String wholeText, String part, int color) {
        // Holds the start offset of each match in wholeText.
        List<Integer> colorPartEndIndexes = new ArrayList<>();
        //获取匹配字符串的长度
        int partLength = part.length();
        //字符检查的开始索引
        int checkIndex = 0;
        String tempString = wholeText;
        //查找特殊字符串的位置
        int tmpEndIndex = 0;
        // An empty part has length 0, so the loop is skipped and nothing is colored; part must not
        // be null.
        while (partLength > 0) {
            tmpEndIndex = tempString.indexOf(part);
            if (tmpEndIndex != -1) {
                // indexOf searches only the remaining suffix, so its result is added to
                // checkIndex. For "abcab" and "ab", the first match is at 0, and the search in
                // "cab" finds 1, giving offset 3.
                checkIndex = tmpEndIndex + checkIndex;
                colorPartEndIndexes.add(checkIndex);
                // Skipping the whole match keeps matches from overlapping: "aaa" with "aa" colors
                // only offsets 0 to 2.
                checkIndex += partLength;
                tempString = wholeText.substring(checkIndex);
            } else {
                break;
            }
        }

        // 声明字符串
        SpannableStringBuilder builder = new SpannableStringBuilder(wholeText);
        for (int colorPartEndIndex : colorPartEndIndexes) {
            // 声明字符处理实例
            ForegroundColorSpan redSpan = new ForegroundColorSpan(color);
            // Exclusive at both ends, so text inserted later at a span's edge is not colored.
            builder.setSpan(redSpan,
                    colorPartEndIndex,
                    colorPartEndIndex + partLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }
}
