/*
 * Stores a SKU map and the attribute groups a picker shows, each group holding its selectable
 * values. TagClickListener uses a value's order to tell rows apart and its position as the token
 * in SKU map keys. It sets each state to 0 for available, 1 for selected or 2 for unavailable, and
 * matches values with equals.
 */
package com.velvovan.Sku;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkuStore {
  private Map<String,BaseSkuModel> skuMap = new HashMap<>();

  private List<SkuAttributeGroup> skuList = new ArrayList<>();
  public Map<String, BaseSkuModel> getSkuMap() {
    return skuMap;
  }

  public void setSkuMap(Map<String, BaseSkuModel> skuMap) {
    this.skuMap = skuMap;
  }

  public List<SkuAttributeGroup> getSkuList() {
    return skuList;
  }

  public void setSkuList(List<SkuAttributeGroup> skuList) {
    this.skuList = skuList;
  }

  /**
   * One attribute row; its values list starts empty rather than null.
   */
  public static class SkuAttributeGroup {
    //可选组属性的包含状态
    private int state;
    //属性名称
    private String name;
    //属性的组
    private List<SkuAttributeValue> values = new ArrayList<>();

    public int getState() {
      return state;
    }

    public void setState(int state) {
      this.state = state;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public List<SkuAttributeValue> getValues() {
      return values;
    }

    public void setValues(List<SkuAttributeValue> values) {
      this.values = values;
    }
    public static class SkuAttributeValue {
      //属性的包含状态
      private int state;
      //属性的组顺序
      private int order;
      //属性的位顺序
      private int position;
      //文本
      private String text;
      /**
       * state starts at 0, so a new value counts as available until a click recomputes it.
       */
      public SkuAttributeValue(int order, int position, String text) {
        this.order = order;
        this.position = position;
        this.text = text;
      }
      /**
       * Values match on text, order and position; state is ignored, so a value still equals itself
       * after its state changes. If the argument's text is null, this throws NullPointerException.
       */
      @Override
      public boolean equals(Object o) {
        if (o instanceof SkuAttributeValue){
          SkuAttributeValue v = (SkuAttributeValue) o;
          if (v.getText().equals(this.text) && v.getOrder() == this.order&& v.getPosition() == this.position){
            return true;
          }
        }
        return false;
      }
      public int getState() {
        return state;
      }

      public void setState(int state) {
        this.state = state;
      }

      public int getOrder() {
        return order;
      }

      public void setOrder(int order) {
        this.order = order;
      }

      public int getPosition() {
        return position;
      }

      public void setPosition(int position) {
        this.position = position;
      }

      public String getText() {
        return text;
      }

      public void setText(String text) {
        this.text = text;
      }
    }
  }


}
