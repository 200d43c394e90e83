/*
 * Holds the fields inherited from ReturnInputBoxEntity plus a total and a received count, a search
 * type and a list of print service entries, all marked for fastjson mapping. Each getter and
 * setter reads or writes one field directly, with no checks or conversion.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.taltatix.inventory.model.PrintServiceListItem;

import java.io.Serializable;
import java.util.List;

@JSONType
public class ReturnInputBoxModel extends ReturnInputBoxEntity implements Serializable {
    /**
     * Counts are doubles, so fractional quantities are kept, and a count that is never set reads
     * as 0.0.
     */
    @JSONField
    private double TotalCount;
    @JSONField
    private double ReceivedCount;
    @JSONField
    private int SearchType;
    @JSONField
    private List<PrintServiceListItem> PrintServiceList;

    public double getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(double totalCount) {
        TotalCount = totalCount;
    }

    public double getReceivedCount() {
        return ReceivedCount;
    }

    public void setReceivedCount(double receivedCount) {
        ReceivedCount = receivedCount;
    }

    public int getSearchType() {
        return SearchType;
    }

    public void setSearchType(int searchType) {
        SearchType = searchType;
    }

    public List<PrintServiceListItem> getPrintServiceList() {
        return PrintServiceList;
    }

    /**
     * Stores the given list reference as it is, so later changes to that list show up here; null
     * is accepted.
     */
    public void setPrintServiceList(List<PrintServiceListItem> printServiceList) {
        PrintServiceList = printServiceList;
    }
}
