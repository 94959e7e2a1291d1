/*
 * The same filter contract, but it takes a List of plain Object items.
 */
package com.norvara.WeddingStageDecorationofFlowers.util;

import java.util.List;

public interface FilterActionVer2 {
    public void setCurrentListContent(List<Object> arrData);
    public void doFilter(int filterMode);
}
