/*
 * Builds the lookup map that lets a partial selection find a SKU, and turns the picker's choices
 * into prompt text and a pending SKU. expandKeys splits each full key into its ordered sub-keys
 * with combinations and combinationMasks, and mergeInto sums stock per sub-key. TagClickListener
 * and refreshSelection then look keys up in the result. Small helpers format a price range, drop
 * duplicate strings and split by a pattern.
 */
package com.velvovan.Sku;

import android.text.TextUtils;

import com.velvovan.adapter.SkuTagAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SkuUtils {


  /**
   * 扩展SKU成合集
   * @param  skuMap 单个SKU集
   * @return  总的SKU集
   */
  public static Map<String,BaseSkuModel> expandKeys(Map<String,BaseSkuModel> skuMap)
  {
    // Example: "1;5" with stock 3 and "1;6" with stock 2 give "1" stock 5, "5" stock 3 and "6"
    // stock 2. Both full keys map to their original items, put after the sub-keys, so they are not
    // summed.
    HashMap<String, BaseSkuModel> hashMap = new HashMap<>();

    for (String key : skuMap.keySet())
    {
      BaseSkuModel item = skuMap.get(key);
      // Parts keep their order in every sub-key, so lookups must join positions in the order of
      // the source keys.
      String[] valKeys = key.split(";");
      ArrayList<ArrayList<String>> list = combinations(valKeys);
      for (int i = 0; i < list.size(); i++)
      {
        mergeInto(hashMap, list.get(i), item);
      }
      hashMap.put(TextUtils.join(";", valKeys), item);
    }
    return hashMap;
  }

  //合并key
  private static void mergeInto(HashMap<String,BaseSkuModel> map, ArrayList<String> list, BaseSkuModel val)
  {
    // The first hit for a sub-key stores a new BaseSkuModel built from val, so later stock
    // additions change that entry and not the caller's item. Price and picture come from whichever
    // SKU HashMap iteration reaches last.
    String key = TextUtils.join(";", list);
    if (map.keySet().contains(key)) {
      map.get(key).setStock(map.get(key).getStock()+val.getStock());
      map.get(key).setPrice(val.getPrice());
      map.get(key).setPicture(val.getPicture());
    }else
      map.put(key, new BaseSkuModel(val));
  }
  /**
   * Returns every non-empty proper subset of data, of sizes 1 to n-1, with parts in their original
   * order. A single part gives an empty list; null or empty input gives null.
   */
  private static ArrayList<ArrayList<String>> combinations(String[] data)
  {
    ArrayList<ArrayList<String>> list = null;
    int n;
    if (data != null && ((n = data.length) > 0))
    {
      list = new ArrayList<>();
      for (int i = 1; i < n; i++)
      {
        ArrayList<Integer[]> cmList = combinationMasks(n, i);
        for (int j = 0; j < cmList.size(); j++)
        {
          Integer[] items = cmList.get(j);
          ArrayList<String> keys = new ArrayList<>();
          for (int k = 0; k < items.length; k++)
          {
            if (items[k] == 1)
            {
              keys.add(data[k]);
            }
          }
          list.add(keys);
        }
      }
    }
    return list;
  }
  /**
   * Yields all C(n, k) masks with k ones. It starts with the ones packed left, then repeatedly
   * swaps the first 1-0 pair and repacks the ones passed before it to the left. The end test runs
   * only after a swap, so k must be below n, which combinations ensures.
   */
  private static ArrayList<Integer[]> combinationMasks(int n, int k)
  {
    ArrayList<Integer[]> list;
    if (k <= 0) {
      list = new ArrayList<>();
    } else {
      list = new ArrayList<>();

      //初始化组合
      Integer[] items = new Integer[n];
      for (int i = 0; i < n; i++)
      {
        items[i] = (i < k) ? 1 : 0;
      }
      list.add(items.clone());

      //还有下一个组合时继续
      boolean up = true;
      while (up)
      {
        // Counts the ones left of the swap point so they can be repacked at the start.
        int cv = 0;

        for (int i = 0; i < n - 1; i++)
        {
          //向前移动01字串（换位）
          if (items[i] == 1 && items[i + 1] == 0)
          {
            for (int j = 0; j < i; j++)
            {
              items[j] = j < cv ? 1 : 0;
            }
            items[i] = 0;
            items[i + 1] = 1;

            Integer[] v = items.clone();
            list.add(v);

            //检查是否所有为1的bit位已经移动到最右方
            String subStr = TextUtils.join("", v).substring(n - k);
            if (!subStr.contains("0")){
              up = false;
            }
            break;
          }

          //计算已经移动过的'1'
          cv = items[i] == 1 ? cv + 1 : cv;
        }
      }
    }
    return list;
  }



  /**
   * An empty list throws IndexOutOfBoundsException at get(0), and a null element throws when
   * unboxed. Example: 12.0, 8.5, 12.0 gives "8.5-12.0"; a single 9.9 gives "9.9".
   */
  public static String formatPriceRange(List<Double> prices)
  {
    double min;
    double max;
    max = prices.get(0);
    min = prices.get(0);
    for (int i = 0; i < prices.size(); i++)
    {
      if (prices.get(i) > max)
      {
        max = prices.get(i);
      }
      if (prices.get(i) < min)
      {
        min = prices.get(i);
      }
    }
    StringBuilder sb = new StringBuilder();
    if (max > min)
    {
      sb.append(min+"-").append(max);
    }
    else
    {
      sb.append( max);
    }
    return sb.toString();
  }




  /**
   * 刷新当前选中SKU
   */
  public static void refreshSelection(SkuSelector selector) {
    StringBuilder sb = new StringBuilder();
    StringBuilder sb1 = new StringBuilder();

    List<String> propertyTypes = new ArrayList<>();
    for (int i = 0;i < selector.getRows().size();i++){

      // Each row with no choice adds its label, taken by index, to the prompt.
      if (selector.getRows().get(i).getSelected() == null){
        propertyTypes.add(selector.getLabels().get(i));
      }
    }

    if (propertyTypes.size() > 0){
      for (int i = 0;i < propertyTypes.size();i++){
        if (i == 0){
          sb.append("请选择：");
        }
        if ( i == propertyTypes.size() -1){
          sb.append( propertyTypes.get(i));
        }else {
          sb.append( propertyTypes.get(i) + " ");
        }

      }
      StringBuilder sbKey = new StringBuilder();
      for (int i = 0;i<selector.getRows().size();i++){
        SkuTagAdapter adapter = selector.getRows().get(i);
        if (adapter.getSelected() != null){
          // Only chosen rows contribute. With color position 5 chosen and size empty, the key is
          // "5", which resolves only because sub-keys were stored.
          sbKey.append( adapter.getSelected().getPosition()+";");
        }
      }
      if (!TextUtils.isEmpty(sbKey.toString())){
        // Drops the trailing ';'. A missing combination makes get return null, and that null
        // becomes pendingSku.
        selector.setPendingSku(selector.getSkuMap().get(sbKey.substring(0,sbKey.length() - 1)));
      }else {
        selector.setPendingSku(selector.getSelectedSku());
      }
      // The right-hand text stays empty while any row lacks a choice.
      selector.getPopWindow().onSelectionChanged(selector.getPendingSku(),sb.toString(),"");
    }else {
      // Every row has a choice on this branch, so getSelected is non-null for each.
      for (int i = 0;i < selector.getRows().size();i++){
        if (i == 0){
          sb.append( "已选： ");
        }
        sb.append( selector.getRows().get(i).getSelected().getText() + " " );
        // Builds label:text pairs, separated by a full-width comma.
        sb1.append(selector.getLabels().get(i) +"："+ selector.getRows().get(i).getSelected().getText());
        if (i <selector.getRows().size() - 1){
          sb1.append("，");
        }
      }

      StringBuilder sbKey = new StringBuilder();
      for (int i = 0;i<selector.getRows().size();i++){
        SkuTagAdapter adapter = selector.getRows().get(i);
        sbKey.append(adapter.getSelected().getPosition()+";");
      }
      if (!TextUtils.isEmpty(sbKey.toString())){
        selector.setPendingSku(selector.getSkuMap().get(sbKey.substring(0,sbKey.length() - 1)));
      }else {
        selector.setPendingSku(selector.getSelectedSku());
      }
      selector.getPopWindow().onSelectionChanged(selector.getPendingSku(),sb.toString(),sb1.toString());
    }

  }

  public static List<String> removeDuplicates(List<String> list){
    Set<String> set = new HashSet<>();
    List<String> newList = new ArrayList<>();
    for (String element : list) {
      // add returns false for repeats, so each string keeps the place of its first appearance.
      if (set.add(element)) {
        newList.add(element);
      }
    }
    return newList;
  }



  /**
   * s is a regular expression, so "." or "|" need escaping; trailing empty strings are dropped.
   */
  public static String[] split(String str , String s) {
    return  str.split(s);
  }
}
