/*
 * Tracks a second counting pass over warehouse stock records. First-run records are grouped by
 * location number into a doubly linked chain of Location nodes. Second-run records are matched
 * back to them by item id, batch and expiry. init must run first: it builds the chain and mAll,
 * links existing second-run records through mFirstToSecond, and derives each location's to-do
 * list, mTodo and the location-sorted mDone. Navigation then moves mLocation to the next location
 * with unmatched first-run records, while onDone, onModify and onAdd record results and keep the
 * per-location lists, the map and mDone in step.
 */
package com.taltatix.inventory.ui.warehouse.partial;

import android.text.TextUtils;
import android.util.Log;

import com.taltatix.inventory.ui.warehouse.model.WarehouseChildTask;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryTaskBasicModel;
import com.taltatix.inventory.ui.warehouse.model.WarehouseStockDiff;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class WarehousePartial_SecondRunWorkSet {

    private static final String TAG = "WarehousePartial_SecondRunWorkSet";

    /**
     * Read-once slot: getInput returns the value and clears it, so a second read gets null until
     * it is assigned again.
     */
    static WarehousePartial_SecondRunWorkSet input;
    /**
     * Read-once slot filled by setInputDiff and cleared by getInputDiff.
     */
    static WarehouseStockDiff inputDiff;

    /**
     * First-run records regrouped so each location's records are contiguous; each Location's
     * allFirst is a slice of it.
     */
    List<WarehouseStockDiff> mAll;
    /**
     * Main-chain locations keyed by the exact number string, so lookups here are case-sensitive
     * although grouping ignores case.
     */
    Map<String, Location> mLocations = new HashMap<>();
    /**
     * Locations known only from second-run or added records; they are not linked into the
     * head/tail chain.
     */
    List<Location> mAddLocations = new ArrayList<>();
    /**
     * First-run records that still have no second-run match, in mAll order.
     */
    List<WarehouseStockDiff> mTodo;
    /**
     * Kept sorted by location number ignoring case; each update reinserts its record ahead of that
     * location's existing entries.
     */
    List<WarehouseStockDiff> mDone; //已经复盘的数据
    List<WarehouseStockDiff> mFirstDiff;
    List<WarehouseStockDiff> mSecondDiff;
    /**
     * A key here means the first-run record has been re-counted and is no longer to-do.
     */
    Map<WarehouseStockDiff, WarehouseStockDiff> mFirstToSecond = new HashMap<>();
    Location mHeadLocation;
    Location mTailLocation;
    WarehouseChildTask mChildTask;
    WarehouseInventoryTaskBasicModel mTask;

    /**
     * First to-do record of mLocation, refreshed only by gotoLocation.
     */
    WarehouseStockDiff mProductDiff;
    Location mLocation;

    static WarehousePartial_SecondRunWorkSet getInput() {
        final WarehousePartial_SecondRunWorkSet r = input;
        input = null;
        return r;
    }

    static WarehouseStockDiff getInputDiff() {
        final WarehouseStockDiff r = inputDiff;
        inputDiff = null;
        return r;
    }

    static void setInputDiff(WarehouseStockDiff diff) {
        inputDiff = diff;
    }

    /**
     * Removes only the first entry that isSameGoods matches, so later duplicates stay; returns
     * whether one was removed.
     */
    static boolean removeExists(List<WarehouseStockDiff> list, WarehouseStockDiff diff) {
        for (int i = 0; i < list.size(); i++) {
            final WarehouseStockDiff d = list.get(i);
            if (isSameGoods(d, diff)) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Same object, or equal batch, location and item id ignoring case plus expiry equal under
     * TextUtils.equals, which treats two nulls as equal.
     */
    static boolean isSameGoods(WarehouseStockDiff d1, WarehouseStockDiff d2) {
        return d1 == d2 || (d1.getBatchNo().equalsIgnoreCase(d2.getBatchNo())
                && d1.getLocNo().equalsIgnoreCase(d2.getLocNo())
                && TextUtils.equals(d1.getExpires(), d2.getExpires())
                && d1.getInfo().getId().equalsIgnoreCase(d2.getInfo().getId()));
    }

    String getLocationNo() {
        return mLocation == null ? null : mLocation.no;
    }

    public boolean isReady() {
        return mFirstDiff != null && mSecondDiff != null;
    }

    /**
     * Walks the main chain backwards from the tail; an empty chain counts as all done, and added
     * locations are not checked.
     */
    public boolean areAllDone() {
        Location l = mTailLocation;
        while (l != null) {
            if (!l.done) return false;
            l = l.prev;
        }
        return true;
    }

    /**
     * Order matters: sorting must precede makeLocations, which needs equal numbers adjacent, and
     * updateSecondDiffs must fill mFirstToSecond before the to-do lists and mTodo are derived from
     * it. The caller's first-run list is reordered in place.
     */
    public void init(List<WarehouseStockDiff> firstDiff, List<WarehouseStockDiff> secondDiff,
                     WarehouseInventoryTaskBasicModel task, WarehouseChildTask task1) {
        mTask = task;
        mChildTask = task1;
        //第一次盘点数据按照库位编号排序
        firstDiff.sort((d1, d2) -> d1.getLocNo().compareToIgnoreCase(d2.getLocNo()));
        mFirstDiff = firstDiff;
        mSecondDiff = secondDiff;
        makeLocations();
        updateSecondDiffs();
        updateLocationTodoList();

        mTodo = new ArrayList<>();
        for (WarehouseStockDiff d : mAll) {
            if (!mFirstToSecond.containsKey(d)) {
                mTodo.add(d);
            }
        }
        initDoneList();

        // With no current location, startSecondRun begins from the head.
        mLocation = null;
        startSecondRun(null);

    }

    /**
     * isItemDiff accepts every record, so mDone starts as all second-run records; List.sort is
     * stable, so records of one location keep their input order.
     */
    void initDoneList() {
        mDone = new ArrayList<>();
        for (WarehouseStockDiff d : mSecondDiff) {
            if (isItemDiff(d)) {
                mDone.add(d);
            }
        }
        mDone.sort((d1, d2) -> d1.getLocNo().compareToIgnoreCase(d2.getLocNo()));
    }

    /**
     * Each record is prepended to its location's doneList, so doneList ends up in reverse input
     * order. A match on item id, batch and expiry among that location's first-run records goes
     * into mFirstToSecond; otherwise addCount grows. Records on a location from addLocation always
     * count as extras, since findFirst returns null without allFirst.
     */
    void updateSecondDiffs() {

        for (WarehouseStockDiff def : mSecondDiff) {
            final String loc = def.getLocNo();
            Location l = findLocation(loc);
            if (l == null) {
                l = findAddLocation(loc);
                if (l == null) l = addLocation(loc);
            }

            l.doneList.add(0, def);
            final WarehouseStockDiff dd = l.findFirst(def.getInfo().getId(),
                    def.getBatchNo(), def.getExpires());
            if (dd != null) mFirstToSecond.put(dd, def);
            else {
                l.addCount++;
            }
        }
    }

    Location findLocation(String loc) {
        if (mLocations.containsKey(loc)) return mLocations.get(loc);
        return null;
    }

    /**
     * Case-insensitive linear search; null when none matches.
     */
    Location findAddLocation(final String no) {
        Location l = null;
        if (mAddLocations != null) {
            for (Location ll : mAddLocations) {
                if (ll.no.equalsIgnoreCase(no)) {
                    return ll;
                }
            }
        }
        return l;
    }

    /**
     * Each new location number is appended to the chain with its start index, count and first and
     * last record. Example: sorted locations A, A, B give A at index 0 with count 2 and B at index
     * 2 with count 1.
     */
    private void makeLocations() {
        List<WarehouseStockDiff> l = new ArrayList<>(mFirstDiff.size());
        List<Location> locations = new ArrayList<>();
        int pos = -1;
        Location ll = null;
        for (WarehouseStockDiff diff : mFirstDiff) {
            ++pos;
            if (ll == null) {
                //first one
                Location location = new Location();
                ll = location;
                mHeadLocation = ll;
                mTailLocation = ll;
                location.positionInAll = pos;
                locations.add(location);
                ll.no = diff.getLocNo();
                mLocations.put(ll.no, ll);
                l.add(diff);
                ll.tailInAll = diff;
                ll.headInAll = diff;
            } else {
                // Same number as the previous record, ignoring case: extend the current location.
                if (ll.no.compareToIgnoreCase(diff.getLocNo()) == 0) {
                    l.add(diff);
                    ll.tailInAll = diff;
                } else if (mLocations.containsKey(diff.getLocNo())) {
                    ll = mLocations.get(diff.getLocNo());
                    // Placed right after that location's last record so its records stay
                    // contiguous in mAll.
                    l.add(l.indexOf(ll.tailInAll) + 1, diff);
                    ll.tailInAll = diff;
                } else {
                    Location location = new Location();
                    mTailLocation.next = location;
                    ll = location;
                    //make two way
                    ll.positionInAll = pos;
                    ll.prev = mTailLocation;
                    mTailLocation = ll;
                    locations.add(ll);
                    ll.no = diff.getLocNo();
                    mLocations.put(ll.no, ll);
                    l.add(diff);
                    ll.tailInAll = diff;
                    ll.headInAll = diff;
                }
            }
            ++ll.firstCount;
        }
        if (!locations.isEmpty()) {
            mHeadLocation = locations.get(0);
            mTailLocation = locations.get(locations.size() - 1);
        }
        mAll = l;
        // Slices are copied from mAll, so this must run after every record is placed.
        mLocations.forEach((no, loc) -> {
            loc.initProductsWith(mAll);
        });
    }

    /**
     * positionInAll is reset to 0 here, after allFirst has already been built from it.
     */
    void updateLocationTodoList() {
        Location l = mHeadLocation;
        while (l != null) {

            l.positionInAll = 0;
            l.updateProducts(mFirstToSecond);

            l = l.next;
        }
    }

    /**
     * Reuses an added location with exactly the same number, else appends one linked to the
     * previous added location. With no first-run records its to-do list is empty, so it starts
     * done.
     */
    Location addLocation(String loc) {
        for (Location l : mAddLocations) {
            if (loc.equals(l.no)) {
                return l;
            }
        }
        // new Location
        Location l = new Location();
        l.no = loc;
        if (!mAddLocations.isEmpty()) {
            l.prev = mAddLocations.get(mAddLocations.size() - 1);
            l.prev.next = l;
        }
        mAddLocations.add(l);
        l.updateProducts(mFirstToSecond);
        return l;
    }

    /**
     * Starts from loc's main location, else the current one, else the head, then moves to the
     * first not-done location; when all are done it returns null and clears mLocation.
     */
    Location startSecondRun(String loc) {
        Location l = null;
        if (loc != null) l = findLocation(loc);
        if (l == null) {
            if (mLocation != null) {
                l = mLocation;
            }
        }
        l = l == null ? mHeadLocation : l;
        return gotoLocation(getNextToDoLocation(l));
    }

    private void startProducts() {
        mProductDiff = mLocation == null ? null : mLocation.firstTodo();
    }

    Location gotoLocation(Location l) {
        mLocation = l;
        startProducts();
        return l;
    }

    /**
     * Returns mLocation itself while it still has to-do records.
     */
    Location getNext() {
        return getNextToDoLocation(mLocation);
    }

    Location getNextToDoLocation(Location l) {
        return getNextToDoLocation(l, false);
    }

    /**
     * Scans forward from l for the first not-done location. A scan begun after the head wraps once
     * to the head with first set, which ends the recursion. Example: chain A(done), B(to-do),
     * C(done) started at C finds nothing after C, restarts at A and returns B.
     */
    private Location getNextToDoLocation(Location l, boolean first) {
        l = l == null ? mHeadLocation : l;
        if (!first && l == null || l == mHeadLocation) first = true;
        while (l != null) {
            if (!l.done) return l;
            l = l.next;
        }
        if (first) return null;
        else return getNextToDoLocation(mHeadLocation, true);
    }

    void onDone(final WarehouseStockDiff firstDiff, final WarehouseStockDiff secondDiff) {
        mTodo.remove(firstDiff);
        mLocation.onDone(firstDiff, secondDiff);
        mFirstToSecond.put(firstDiff, secondDiff);

        mDone.remove(secondDiff);
        if (isItemDiff(secondDiff)) {
            int position = insertPositionFor(mLocation.no);
            mDone.add(position, secondDiff);
        }

    }

    /**
     * Index of the first entry whose location is not below loc, ignoring case. Example: locations
     * [A1, B2, C3] with loc B2 give 1; an empty list gives 0.
     */
    int insertPositionFor(String loc) {
        for (int i = 0; i < mDone.size(); i++) {
            WarehouseStockDiff d = mDone.get(i);
            if (loc.compareToIgnoreCase(d.getLocNo()) <= 0)
                return i;
        }
        return mDone.size();
    }

    /**
     * Looks in the main chain, then among added locations; a record on neither is logged and
     * ignored.
     */
    void onModify(WarehouseStockDiff diff) {
        Location l = findLocation(diff.getLocNo());
        if (l == null) l = findAddLocation(diff.getLocNo());
        if (l == null) {
            Log.e(TAG, "onModify(diff), invalid location " + diff.getLocNo());
            return;
        }
        l.onModify(diff);

        mDone.remove(diff);
        if (isItemDiff(diff)) {
            int position = insertPositionFor(l.no);
            mDone.add(position, diff);
        }

    }

    void onAdd(String loc, WarehouseStockDiff diff) {
        Location l;
        // The current location, or another one of the main chain, is reused. Any other number goes
        // through onAddLocation.
        if (mLocation != null && loc.compareToIgnoreCase(mLocation.no) == 0)
            l = mLocation;
        else {
            l = findLocation(loc);
            if (l == null) {
                l = onAddLocation(loc, diff);
            }
        }
        l.onAdd(diff);

        // Only when the record replaces one in mDone is it linked to a matching first-run record;
        // to-do lists are not changed here.
        boolean removed = removeExists(mDone, diff);
        if (removed) {
            final WarehouseStockDiff dd = l.findFirst(diff.getInfo().getId(),
                    diff.getBatchNo(), diff.getExpires());
            if (dd != null) mFirstToSecond.put(dd, diff);
        }
        if (isItemDiff(diff)) {
            // Placed by the loc argument, not the record's own location number.
            int position = insertPositionFor(loc);
            mDone.add(position, diff);
        }

    }

    /**
     * Searches added locations ignoring case first; unlike addLocation, a new one is not linked to
     * other added locations.
     */
    private Location onAddLocation(String loc, WarehouseStockDiff diff) {
        Location l = findAddLocation(loc);
        if (l == null) {
            // Built with done set and no first-run records, so navigation skips it. It is kept in
            // mAddLocations, so a later call for the same number finds it.
            l = new Location();
            l.positionInAll = -1;
            l.no = loc;
            l.todoList = new ArrayList<>(0);
            l.todoCount = 0;
            l.headInAll = null;

            l.allFirst = new WarehouseStockDiff[]{

            };
            l.done = true;
            mAddLocations.add(l);
        }
        return l;
    }

    /**
     * Accepts every record, so each second-run record is kept in mDone.
     */
    boolean isItemDiff(WarehouseStockDiff diff) {
        return true;
    }

    /**
     * One location: its slice of first-run records, what remains to do there, and the second-run
     * records counted there.
     */
    static class Location {

        String no;
        /**
         * Start index in mAll while building; main locations are reset to 0 afterwards, and
         * onAddLocation uses -1.
         */
        int positionInAll;
        int firstCount;
        WarehouseStockDiff tailInAll;
        WarehouseStockDiff headInAll;
        int todoCount;
        List<WarehouseStockDiff> todoList;
        List<WarehouseStockDiff> doneList = new ArrayList<>();
        Location next, prev;
        WarehouseStockDiff[] allFirst;
        boolean done;
        /**
         * Counted records here with no matching first-run record.
         */
        int addCount;

        /**
         * Example: positionInAll 4 and firstCount 3 give 6.
         */
        int getLastPositionInAll() {
            return positionInAll + firstCount - 1;
        }

        WarehouseStockDiff lastDone() {
            return doneList.isEmpty() ? null : doneList.get(doneList.size() - 1);
        }

        /**
         * True for locations from addLocation and onAddLocation, which never set headInAll.
         */
        boolean isAdd() {
            return headInAll == null;
        }

        WarehouseStockDiff get(int i) {
            return allFirst[i];
        }

        WarehouseStockDiff firstTodo() {
            return todoList.isEmpty() ? null : todoList.get(0);
        }


        /**
         * Returns the record after diff, wrapping from last to first, or null when one remains. A
         * diff not in the list gives the first record when two or more remain. Example: [a, b, c]
         * with c gives a.
         */
        WarehouseStockDiff nextTodo(WarehouseStockDiff diff) {
            int position = todoList.indexOf(diff);
            if (todoCount == 1) return null;
            if (position == todoCount - 1) position = 0;
            else position += 1;
            return todoList.get(position);
        }

        /**
         * Needs positionInAll still holding the start index set by makeLocations.
         */
        void initProductsWith(List<WarehouseStockDiff> all) {
            allFirst = new WarehouseStockDiff[firstCount];
            for (int i = 0; i < firstCount; ++i) {
                allFirst[i] = all.get(positionInAll + i);
            }
        }

        /**
         * A record stays to-do when the map is null, lacks it or maps it to null; done holds when
         * none stay.
         */
        void updateProducts(Map<WarehouseStockDiff, WarehouseStockDiff> diff) {

            todoCount = 0;
            todoList = new ArrayList<>();
            for (int i = 0; i < firstCount; ++i) {
                final WarehouseStockDiff d = allFirst[i];
                if (diff == null
                        || !diff.containsKey(d)
                        || diff.get(d) == null) {
                    todoList.add(d);
                    ++todoCount;
                }
            }
            done = todoCount == 0;
        }


        /**
         * Null when allFirst was never built. Batch ignores case, but item id is compared
         * case-sensitively here, unlike in isSameGoods.
         */
        WarehouseStockDiff findFirst(String itemId, String batch, String expires) {
            if (allFirst == null) return null;
            for (int i = 0; i < allFirst.length; ++i) {
                final WarehouseStockDiff d = allFirst[i];
                if (batch.equalsIgnoreCase(d.getBatchNo())
                        && itemId.equals(d.getInfo().getId())
                        && TextUtils.equals(expires, d.getExpires())) {
                    return d;
                }

            }
            return null;
        }

        /**
         * Ignores expiry; returns the first doneList entry with that batch and item id.
         */
        WarehouseStockDiff findSecond(String itemId, String batch) {
            for (WarehouseStockDiff diff : doneList) {
                if (batch.equalsIgnoreCase(diff.getBatchNo())
                        && itemId.equals(diff.getInfo().getId())) {
                    return diff;
                }
            }
            return null;
        }

        void onDone(final WarehouseStockDiff firstDiff, final WarehouseStockDiff secondDiff) {
            doneList.add(secondDiff);
            todoList.remove(firstDiff);
            --todoCount;
            done = todoCount == 0;
        }

        /**
         * Moves diff to the end of doneList.
         */
        void onModify(WarehouseStockDiff diff) {
            doneList.remove(diff);
            doneList.add(diff);
        }

        /**
         * Replacing a same-goods record leaves addCount unchanged; a new record raises it by one.
         */
        void onAdd(WarehouseStockDiff diff) {

            boolean removed = removeExists(doneList, diff);
            if (removed) {
                --addCount;
            }
            doneList.add(diff);
            ++addCount;
        }

    }

}
