/*
 * Drives a TagFlowLayout under Robolectric with one SKU row of two values, red tied to an in-stock
 * SKU and blue to one with stock 0. Taps on the layout's children go through TagClickListener, and
 * the test checks the row's selection, the other value's state and the popup's choice text.
 */
package com.velvovan.Sku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.TextView;

import com.lorridor.R;
import com.velvovan.Sku.SkuStore.SkuAttributeGroup.SkuAttributeValue;
import com.velvovan.Sku.view.BabyPopWindow;
import com.velvovan.adapter.SkuTagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** A SKU tag tapped in the flow layout becomes the row's choice and reaches the SKU popup. */
@RunWith(RobolectricTestRunner.class)
public class TagClickListenerTest {

    /**
     * Only stock differs between the two SKUs built here; the price is a fixed 9.9.
     */
    private static BaseSkuModel sku(long stock) {
        BaseSkuModel sku = new BaseSkuModel();
        sku.setStock(stock);
        sku.setPrice(9.9);
        return sku;
    }

    @Test
    public void tappedTagIsChosenOutOfStockTagIsNotAndASecondTapClears() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SkuAttributeValue red = new SkuAttributeValue(0, 1, "red");
        SkuAttributeValue blue = new SkuAttributeValue(0, 2, "blue");
        SkuSelector selector = new SkuSelector();
        SkuTagAdapter row = new SkuTagAdapter(new ArrayList<>(Arrays.asList(red, blue)));
        selector.getRows().add(row);
        selector.getLabels().add("colour");
        // The keys "1" and "2" equal the second arguments given to red and blue, so red's entry
        // has stock 5 and blue's has 0.
        Map<String, BaseSkuModel> skus = new HashMap<>();
        skus.put("1", sku(5));
        skus.put("2", sku(0));
        selector.setSkuMap(skus);
        row.setOnClickListener(new TagClickListener(selector, row));
        BabyPopWindow popup = new BabyPopWindow(activity, selector);
        selector.setPopWindow(popup);
        TagFlowLayout tags = new TagFlowLayout(activity);
        // The layout passes each tap to the row's own tag listener, which was wired to
        // TagClickListener just above.
        tags.setOnTagClickListener(row.getTagClickListener());
        tags.setAdapter(row);
        TextView chosen = popup.getContentView().findViewById(R.id.tv_choose);

        tags.getChildAt(0).performClick();
        assertSame(red, row.getSelected());
        // Once red is chosen, blue, whose stock is 0, is left in state 2.
        assertEquals(2, blue.getState());
        assertEquals("已选： red ", chosen.getText().toString());

        // Tapping the out-of-stock blue does not replace red as the row's choice.
        tags.getChildAt(1).performClick();
        assertSame(red, row.getSelected());

        // A second tap on the chosen tag clears the row, and the popup text falls back to a prompt
        // naming the row's label, colour.
        tags.getChildAt(0).performClick();
        assertNull(row.getSelected());
        assertEquals("请选择：colour", chosen.getText().toString());
    }
}
