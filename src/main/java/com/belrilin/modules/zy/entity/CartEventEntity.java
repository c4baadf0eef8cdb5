/*
 * Describes one cart change as a type code plus whichever of check state, quantity, child and
 * parent positions, cart id and remark that change uses. Each constructor fills a different subset
 * and leaves the rest at Java defaults (0, false, null), so a reader must know which constructor
 * built an event to tell a real 0 from an unset one.
 */
package com.belrilin.modules.zy.entity;

public class CartEventEntity {

    /**
     * Type codes meant for the type field; nothing in this class checks that type holds one of
     * them.
     */
    public static final int TYPE_CHECK_PARENT = 2;
    public static final int TYPE_CHECK_CHILD = 1;
    public static final int TYPE_NUM_CHANGE = 3;
    public static final int TYPE_RESET_IGNORE = 4;

    private int type;
    private int num;
    private boolean isCheck;
    private int childIndex;
    private int parentIndex;
    private String remark;
    private int cartId;

    /**
     * Remark form: type stays 0, which matches none of the four codes, and num, isCheck and both
     * indices keep their defaults.
     */
    public CartEventEntity(String remark, int cartId) {
        this.remark = remark;
        this.cartId = cartId;
    }

    /**
     * Parent-level check form: childIndex, num and cartId stay 0 and remark stays null.
     */
    public CartEventEntity(int type,boolean isCheck,int parentIndex) {
        this.type = type;
        this.isCheck = isCheck;
        this.parentIndex = parentIndex;
    }

    /**
     * Quantity form: isCheck stays false and remark stays null.
     */
    public CartEventEntity(int type,int num,int childIndex,int parentIndex,int cartId) {
        this.type = type;
        this.num = num;
        this.childIndex = childIndex;
        this.parentIndex = parentIndex;
        this.cartId = cartId;
    }

    /**
     * Child-level check form: num and cartId stay 0.
     */
    public CartEventEntity(int type,boolean isCheck,int childIndex,int parentIndex) {
        this.type = type;
        this.isCheck = isCheck;
        this.childIndex = childIndex;
        this.parentIndex = parentIndex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }
}
