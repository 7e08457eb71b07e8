/*
 * Tag handler that turns strike and del tags into struck-through text. An opening tag leaves an
 * empty mark span at the current end of the output. The matching closing tag finds the latest such
 * mark and replaces it with a span over the text written in between.
 */
package com.syledor.tapatalkpro.bean;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;

import org.xml.sax.XMLReader;

/** Handles the tags Html leaves out: strike and del become struck-through text. */
public class HtmlTagHandler implements Html.TagHandler {

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!"strike".equalsIgnoreCase(tag) && !"del".equalsIgnoreCase(tag)) return;
        int length = output.length();
        if (opening) {
            output.setSpan(new StrikethroughSpan(), length, length, Spannable.SPAN_MARK_MARK);
        } else {
            StrikethroughSpan[] spans = output.getSpans(0, length, StrikethroughSpan.class);
            // Searching from the end pairs each closing tag with the most recent open mark, so
            // nested tags close innermost first.
            for (int i = spans.length - 1; i >= 0; i--) {
                if (output.getSpanFlags(spans[i]) == Spannable.SPAN_MARK_MARK) {
                    int start = output.getSpanStart(spans[i]);
                    output.removeSpan(spans[i]);
                    // An empty pair such as <del></del> has start equal to length, so the mark is
                    // removed and no span is added.
                    if (start != length) {
                        output.setSpan(new StrikethroughSpan(), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                }
            }
        }
    }
}
