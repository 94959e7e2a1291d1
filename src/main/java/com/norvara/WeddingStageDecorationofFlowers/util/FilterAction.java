/*
 * Contract that accepts the current ContentEntity list and runs filtering in an integer mode.
 */
package com.norvara.WeddingStageDecorationofFlowers.util;

import com.norvara.WeddingStageDecorationofFlowers.entity.ContentEntity;

import java.util.ArrayList;

public interface FilterAction {
    public void setCurrentListContent(ArrayList<ContentEntity> arrData);
    public void doFilter(int filterMode);
}
