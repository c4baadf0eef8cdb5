package com.belrilin.modules.zy.entity;

/**
 * Same list shape as CategoryListEntity (cid and title of each category).
 */
public class ZyCategoryBeanListEntity extends CategoryListEntity {
}
