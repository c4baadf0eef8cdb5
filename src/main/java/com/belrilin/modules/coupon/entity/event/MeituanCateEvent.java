/*
 * Bundles two ints, type and cid1, with a CategoryItemEntity object named cid2, all set by the
 * constructor. Note that cid2 holds a whole object, while cid1 is an int. The setters allow each
 * value to be changed afterward.
 */
package com.belrilin.modules.coupon.entity.event;

import com.belrilin.modules.coupon.entity.meituan.CategoryItemEntity;

public class MeituanCateEvent
{
    private int type;
    private int cid1;
    private CategoryItemEntity cid2;

    public MeituanCateEvent(int type, int cid1, CategoryItemEntity cid2)
    {
        this.type = type;
        this.cid1 = cid1;
        this.cid2 = cid2;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public int getCid1()
    {
        return cid1;
    }

    public void setCid1(int cid1)
    {
        this.cid1 = cid1;
    }

    public CategoryItemEntity getCid2()
    {
        return cid2;
    }

    public void setCid2(CategoryItemEntity cid2)
    {
        this.cid2 = cid2;
    }
}
