package com.taltatix.inventory.ui.warehouse.entire;

import android.text.TextUtils;
import android.util.Log;

import com.taltatix.inventory.ui.warehouse.model.WarehouseChildTask;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryTaskBasicModel;
import com.taltatix.inventory.ui.warehouse.model.WarehouseStockDiff;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class WarehouseEntire_SecondRunWorkSet {
    private static final String TAG = "WarehouseEntire_SecondRunWorkSet";

    /**
     * Static slot for a prepared work set; getInput reads it once and clears it.
     */
    static WarehouseEntire_SecondRunWorkSet input;

    /**
     * Returns the stored work set and resets the slot to null, so a second call returns null until
     * the slot is set again.
     */
    static WarehouseEntire_SecondRunWorkSet getInput(){
        WarehouseEntire_SecondRunWorkSet input = WarehouseEntire_SecondRunWorkSet.input;
        WarehouseEntire_SecondRunWorkSet.input = null;

        return input;
    }

    static WarehouseStockDiff inputDiff;

    /**
     * Same read-once pattern as getInput: the diff is returned and the slot is set to null.
     */
    static WarehouseStockDiff getInputDiff(){
        WarehouseStockDiff diff = inputDiff;
        inputDiff = null;
        return diff;
    }

    static void setInputDiff(WarehouseStockDiff diff){
        inputDiff = diff;
    }

    /**
     * Removes only the first entry that isSameGoods matches and reports whether one was found, so
     * a second matching entry stays in the list.
     */
    static boolean removeExists (List<WarehouseStockDiff> list, WarehouseStockDiff diff){
        for(int i = 0; i < list.size(); ++i){
            if (isSameGoods(list.get(i), diff)){
                list.remove(i);
                return true;
            }
        }

        return false;
    }

    /**
     * Two diffs match if they are the same object, or if batch, location and goods id are equal
     * ignoring case and expiry is equal through TextUtils.equals, which treats two nulls as equal.
     */
    static boolean isSameGoods(WarehouseStockDiff diff1, WarehouseStockDiff diff2){
        return diff1 == diff2
                || (diff1.getBatchNo().equalsIgnoreCase(diff2.getBatchNo())
                && diff1.getLocNo().equalsIgnoreCase(diff2.getLocNo())
                && TextUtils.equals(diff1.getExpires(), diff2.getExpires())
                && diff1.getInfo().getId().equalsIgnoreCase(diff2.getInfo().getId()));
    }

    WarehouseInventoryTaskBasicModel mTask;
    WarehouseChildTask mChildTask;

    /**
     * Keyed by the exact location string, so lookups here are case-sensitive, unlike
     * findAddLocation.
     */
    Map<String, Location> mLocations;
    Location mHeadLocation;
    Location mTailLocation;
    /**
     * Locations that appear only in second-run data; they are kept apart from the head-to-tail
     * chain, so areAllDone does not visit them.
     */
    List<Location> mAddLocations;

    /**
     * First-run diffs regrouped so that each location's entries are contiguous, in the order
     * makeLocations built them.
     */
    List<WarehouseStockDiff> mAll;
    List<WarehouseStockDiff> mFirstDiff;
    List<WarehouseStockDiff> mSecondDiff;
    List<WarehouseStockDiff> mDone;
    List<WarehouseStockDiff> mTodo;
    /**
     * Maps a first-run diff to its matched second-run diff; init builds mTodo from the first-run
     * diffs that are not keys here.
     */
    Map<WarehouseStockDiff, WarehouseStockDiff> mFirstToSecond;

    /**
     * Current location and current product; gotoLocation sets both together.
     */
    Location mLocation;
    WarehouseStockDiff mProductDiff;

    String getLocationNo(){
        return mLocation == null ? null : mLocation.no;
    }

    WarehouseEntire_SecondRunWorkSet(){
        mLocations = new HashMap<String, Location>();
        mFirstToSecond = new HashMap<WarehouseStockDiff, WarehouseStockDiff>();
        mAddLocations = new ArrayList<Location>();
    }

    /**
     * True once init has stored both lists.
     */
    public boolean isReady(){
        return mFirstDiff != null && mSecondDiff != null;
    }

    /**
     * Walks the first-run chain backward from the tail; if the chain is empty the tail is null, so
     * the result is true.
     */
    public boolean areAllDone(){
        Location location = mTailLocation;
        while (location != null){
            if (!location.done) return false;
            location = location.prev;
        }

        return true;
    }

    public void init(List<WarehouseStockDiff> first, List<WarehouseStockDiff> second, WarehouseInventoryTaskBasicModel task, WarehouseChildTask child){
        mTask = task;
        mChildTask = child;

        // Sorting by location first makes entries of the same location adjacent, which
        // makeLocations relies on for grouping.
        first.sort((d1, d2) -> d1.getLocNo().compareToIgnoreCase(d2.getLocNo()));
        mFirstDiff = first;
        mSecondDiff = second;

        // Order matters: makeLocations fills each allFirst that findFirst searches in
        // updateSecondDiffs, and updateLocationTodoList needs the matches that updateSecondDiffs
        // records.
        makeLocations();
        updateSecondDiffs();
        updateLocationTodoList();

        mTodo = new ArrayList<WarehouseStockDiff>();
        for (WarehouseStockDiff diff: mAll) {
            if (!mFirstToSecond.containsKey(diff)){
                mTodo.add(diff);
            }
        }

        initDoneList();

        mLocation = null;

        startSecondRun(null);
    }

    /**
     * Because isItemDiff accepts every diff, this copies all second-run diffs and orders them by
     * location, ignoring case.
     */
    void initDoneList(){
        mDone = new ArrayList<WarehouseStockDiff>();
        for (WarehouseStockDiff diff : mSecondDiff){
            if (isItemDiff(diff)){
                mDone.add(diff);
            }
        }

        mDone.sort((d1, d2) -> d1.getLocNo().compareToIgnoreCase(d2.getLocNo()));
    }

    /**
     * Attaches each second-run diff to its location, creating an added location if none exists,
     * and links it to a first-run diff when goods id, batch and expiry match. A diff with no match
     * raises that location's addCount.
     */
    void updateSecondDiffs(){
        for (WarehouseStockDiff diff : mSecondDiff){
            Location location = findLocation(diff.getLocNo());
            if (location == null) {
                location = findAddLocation(diff.getLocNo());
                if (location == null) {
                    location = addLocation(diff.getLocNo());
                }
            }

            // Inserting at index 0 leaves doneList in the reverse of the order found in
            // mSecondDiff.
            location.doneList.add(0, diff);

            WarehouseStockDiff first = location.findFirst(diff.getInfo().getId(), diff.getBatchNo(), diff.getExpires());
            if (first != null) {
                mFirstToSecond.put(first, diff);
            }
            else {
                ++location.addCount;
            }
        }
    }

    /**
     * Exact-key lookup; a number that differs only in letter case returns null.
     */
    Location findLocation(String locationNo){
        if (mLocations.containsKey(locationNo)){
            return mLocations.get(locationNo);
        }

        return  null;
    }

    Location findAddLocation(String locationNo){
        if (mAddLocations != null){
            for (Location location : mAddLocations){
                if (location.no.equalsIgnoreCase(locationNo)){
                    return location;
                }
            }
        }

        return null;
    }

    /**
     * Example: sorted first-run locations [A, A, B] give A with positionInAll 0 and firstCount 2,
     * and B with positionInAll 2 and firstCount 1. mAll keeps that order, and A.allFirst becomes
     * mAll[0..1].
     */
    private void makeLocations(){
        List<WarehouseStockDiff> all = new ArrayList<WarehouseStockDiff>(mFirstDiff.size());
        List<Location> locations = new ArrayList<Location>();

        Location location = null;
        int index = -1;
        for (WarehouseStockDiff diff : mFirstDiff){
            ++index;

            if (location == null){
                location = new Location();
                mHeadLocation = mTailLocation = location;

                location.positionInAll = index;
                locations.add(location);

                location.no = diff.getLocNo();
                mLocations.put(location.no, location);
                all.add(diff);

                location.headInAll = location.tailInAll = diff;
            }
            else if (location.no.compareToIgnoreCase(diff.getLocNo()) == 0){
                all.add(diff);

                location.tailInAll = diff;
            }
            else if (mLocations.containsKey(diff.getLocNo())){
                location = mLocations.get(diff.getLocNo());
                all.add(all.indexOf(location.tailInAll) + 1, diff);

                location.tailInAll = diff;
            }
            else{
                location = new Location();
                mTailLocation.next = location;
                location.positionInAll = index;
                location.prev = mTailLocation;
                mTailLocation = location;

                locations.add(location);

                location.no = diff.getLocNo();
                mLocations.put(location.no, location);
                all.add(diff);

                location.headInAll = location.tailInAll = diff;
            }

            ++location.firstCount;
        }

        if (!locations.isEmpty()){
            mHeadLocation = locations.get(0);
            mTailLocation = locations.get(locations.size() - 1);
        }

        mAll = all;

        // Each location copies its firstCount entries starting at positionInAll, so this must run
        // after mAll is complete.
        mLocations.forEach((no, loc) -> loc.initProductsWith(mAll));
    }

    void updateLocationTodoList(){

        Location location = mHeadLocation;
        while (location != null){
            // positionInAll is zeroed here, after initProductsWith has already copied each slice
            // into allFirst.
            location.positionInAll = 0;
            location.updateProducts(mFirstToSecond);

            location = location.next;
        }
    }

    Location addLocation(String locationNo){
        for (Location location : mAddLocations) {
            if (locationNo.equals(location.no)) return location;
        }

        Location location = new Location();
        location.no = locationNo;

        if (!mAddLocations.isEmpty()){
            location.prev = mAddLocations.get(mAddLocations.size() - 1);
            location.prev.next = location;
        }
        mAddLocations.add(location);

        location.updateProducts(mFirstToSecond);

        return location;
    }

    /**
     * An unknown or null number falls back to the current location, or to the head; the returned
     * location is null when nothing is left to do.
     */
    Location startSecondRun(final String locationNo){
        Location target = locationNo == null ? null : findLocation(locationNo);
        if ( target == null){
            target = mLocation == null ? mHeadLocation : mLocation;
        }

        return  gotoLocation(getNextToDoLocation(target));
    }

    private void startProducts(){
        mProductDiff = mLocation == null ? null : mLocation.firstTodo();
    }

    Location gotoLocation(Location location){
        mLocation = location;
        startProducts();
        return location;
    }

    Location getNext(){
        return getNextToDoLocation(mLocation);
    }

    Location getNextToDoLocation(final Location location){
        return getNextToDoLocation(location, false);
    }

    // Searches forward from the given location; wraps around to the head once if not started there.
    private Location getNextToDoLocation(final Location location, final boolean continued){
        Location target = location == null ? mHeadLocation : location;
        boolean started = continued || target == null || target == mHeadLocation;

        while(target != null){
            if (!target.done) return target;

            target = target.next;
        }

        // A search that began at the head has already covered the whole chain, so no second pass
        // is needed.
        if (started) return null;

        return getNextToDoLocation(mHeadLocation, true);
    }

    void onDone(WarehouseStockDiff first, WarehouseStockDiff second){
        mTodo.remove(first);
        mLocation.onDone(first, second);
        mFirstToSecond.put(first, second);

        mDone.remove(second);
        if (isItemDiff(second)) {
            final int position = insertPositionFor(mLocation.no);
            mDone.add(position, second);
        }
    }

    /**
     * Returns the index of the first entry whose location is not less than the given one, ignoring
     * case. Example: mDone locations [A, B, B, C] with B give 1. An empty list gives 0.
     */
    int insertPositionFor(String location){
        int position = 0;
        while( position < mDone.size() ){
            if (location.compareToIgnoreCase(mDone.get(position).getLocNo()) <= 0) return position;
            ++position;
        }

        return mDone.size();
    }


    /**
     * Looks in the main map first, then in added locations ignoring case. The diff goes to the end
     * of its location's done list and is re-sorted into mDone.
     */
    void onModify(WarehouseStockDiff diff){
        Location location = findLocation(diff.getLocNo());
        if (location == null) {
            location = findAddLocation(diff.getLocNo());
        }

        if (location == null){
            Log.e(TAG, "onModify(diff), invalid location " + diff.getLocNo());
            return;
        }

        location.onModify(diff);

        mDone.remove(diff);
        if (isItemDiff(diff)) {
            final int position = insertPositionFor(location.no);
            mDone.add(position, diff);
        }
    }

    /**
     * Uses the current location when its number matches nodeId ignoring case. Otherwise it uses an
     * exact map lookup, and then an added location found or created by onAddLocation.
     */
    void onAdd(String nodeId, WarehouseStockDiff diff) {
        Location location = mLocation;
        if (location == null || nodeId.compareToIgnoreCase(location.no) != 0) {
            location = findLocation(nodeId);
            if (location == null) {
                location = onAddLocation(nodeId, diff);
            }
        }

        location.onAdd(diff);

        // A diff for the same goods already in mDone is replaced; only in that case is the
        // first-run diff, if one exists, linked to the new diff.
        if (removeExists(mDone, diff)){
            WarehouseStockDiff first = location.findFirst(diff.getInfo().getId(), diff.getBatchNo(), diff.getExpires());
            if (null != first){
                mFirstToSecond.put(first, diff);
            }
        }

        if (isItemDiff(diff)) {
            final int position = insertPositionFor(nodeId);
            mDone.add(position, diff);
        }
    }

    private Location onAddLocation(final String nodeId, final WarehouseStockDiff diff){
        Location location = findAddLocation(nodeId);
        if (location == null) {
            location = new Location();
            location.positionInAll = -1;
            location.no = nodeId;
            location.todoList = new ArrayList<WarehouseStockDiff>(0);
            location.todoCount = 0;
            location.headInAll = null;
            location.allFirst = new WarehouseStockDiff[0];
            location.done = true;
            mAddLocations.add(location);
        }

        return location;
    }

    /**
     * Accepts every diff, so all done-list updates in this class insert into mDone.
     */
    boolean isItemDiff(WarehouseStockDiff diff){
        return true;
    }

    /**
     * Stores one location's first-run slice, its pending and finished diffs, and its links to
     * neighbouring locations.
     */
    static class Location {
        Location prev;
        Location next;

        int positionInAll;
        int firstCount;
        /**
         * Second-run diffs at this location with no first-run counterpart; onAdd leaves it
         * unchanged when it replaces an existing entry.
         */
        int addCount;
        WarehouseStockDiff headInAll;
        WarehouseStockDiff tailInAll;

        WarehouseStockDiff[] allFirst;

        String no;
        List<WarehouseStockDiff> todoList;
        List<WarehouseStockDiff> doneList = new ArrayList<WarehouseStockDiff>();
        int todoCount;
        boolean done;

        /**
         * Index of the last first-run entry. Example: positionInAll 2 with firstCount 1 gives 2.
         */
        int getLastPositionInAll(){
            return positionInAll + firstCount - 1;
        }

        WarehouseStockDiff lastDone(){
            return doneList.isEmpty() ? null : doneList.get(doneList.size() - 1);
        }

        /**
         * True for locations created only from second-run data, because those never set headInAll.
         */
        boolean isAdd(){
            return headInAll == null;
        }

        WarehouseStockDiff get(int index){
            return allFirst[index];
        }

        WarehouseStockDiff firstTodo(){
            return todoList.isEmpty() ? null : todoList.get(0);
        }

        WarehouseStockDiff nextTodo(WarehouseStockDiff diff){
            int current = todoList.indexOf(diff);
            if (todoCount == 1) {
                return null;
            }


            int next = current == (todoCount - 1) ? 0 : current + 1;
            return todoList.get(next);
        }

        void initProductsWith(List<WarehouseStockDiff> all){
            allFirst = new WarehouseStockDiff[firstCount];
            for(int i = 0; i < firstCount; ++i){
                allFirst[i] = all.get(positionInAll + i);
            }
        }

        void updateProducts(Map<WarehouseStockDiff, WarehouseStockDiff> doneMap){
            todoCount = 0;

            todoList = new ArrayList<WarehouseStockDiff>();
            for (int i = 0; i < firstCount; ++i){
                WarehouseStockDiff diff = allFirst[i];
                if (doneMap == null || !doneMap.containsKey(diff) || doneMap.get(diff) == null){
                    todoList.add(diff);
                    ++todoCount;
                }
            }

            done = todoCount == 0;
        }

        /**
         * Goods id is compared case-sensitively here, unlike isSameGoods, and the first matching
         * entry is returned.
         */
        WarehouseStockDiff findFirst(String goodsId, String batchNo, String expires){
            if (allFirst == null) return null;

            for(WarehouseStockDiff diff : allFirst){
                if (batchNo.equalsIgnoreCase(diff.getBatchNo())
                        && goodsId.equals(diff.getInfo().getId())
                        && TextUtils.equals(expires, diff.getExpires())){
                    return diff;
                }
            }

            return null;
        }

        /**
         * Matches on goods id and batch only, so expiry is not checked.
         */
        WarehouseStockDiff findSecond(String goodsId, String batchNo){
            for(WarehouseStockDiff diff : doneList){
                if (batchNo.equalsIgnoreCase(diff.getBatchNo()) && goodsId.equals(diff.getInfo().getId())){
                    return diff;
                }
            }

            return null;
        }

        void onDone(WarehouseStockDiff first, WarehouseStockDiff second){
            doneList.add(second);
            todoList.remove(first);

            done = (--todoCount) == 0;
        }

        void onModify(WarehouseStockDiff diff){
            doneList.remove(diff);
            doneList.add(diff);
        }

        /**
         * Replacing a diff for the same goods first decrements and then re-increments addCount,
         * leaving it unchanged; a new diff adds one.
         */
        void onAdd(WarehouseStockDiff diff){
            if (removeExists(doneList, diff)){
                --addCount;
            }

            doneList.add(diff);
            ++addCount;
        }
    }
}
