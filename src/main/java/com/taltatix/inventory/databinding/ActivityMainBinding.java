/*
 * Inflates the activity_main layout and resolves the views it holds by id into typed, non-null
 * fields, so callers read binding.grid instead of looking views up and casting them. Construction
 * runs one way: either inflate method builds the view tree and hands its root to bind. bind looks
 * up each required id in a fixed order and calls the private constructor only if every one is
 * found; the constructor then stores the root and each view. A tree that lacks any of these ids,
 * or whose top view is not a RelativeLayout, never yields a binding, because bind throws instead.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind, already cast to RelativeLayout; it stays private and is
   * reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view whose id in activity_main matches its name, for example
   * cellCaptureTake for R.id.cell_capture_take. Each is set once in the constructor and is never
   * null, because bind builds no binding when any lookup fails.
   */
  @NonNull
  public final LinearLayout cellCaptureTake;

  @NonNull
  public final LinearLayout cellDriverTake;

  @NonNull
  public final LinearLayout cellMakeup00;

  @NonNull
  public final LinearLayout cellMakeup11;

  @NonNull
  public final LinearLayout cellMakeup12;

  @NonNull
  public final LinearLayout cellMakeup21;

  @NonNull
  public final LinearLayout cellMakeup22;

  @NonNull
  public final LinearLayout cellManagerCommit;

  @NonNull
  public final LinearLayout cellManagerCreateTask;

  @NonNull
  public final LinearLayout cellReceiptGoods;

  @NonNull
  public final LinearLayout cellReturnGoods;

  @NonNull
  public final LinearLayout cellSelectiveExamination;

  @NonNull
  public final LinearLayout cellStaticInventory;

  @NonNull
  public final LinearLayout cellStoreInventory;

  @NonNull
  public final LinearLayout cellStoreShift;

  @NonNull
  public final LinearLayout cellTakeoverInventory;

  @NonNull
  public final LinearLayout cellWarehouseInventory;

  @NonNull
  public final LinearLayout cellWarehouseReceipt;

  @NonNull
  public final LinearLayout cellWarehouseSelectiveExamination;

  @NonNull
  public final LinearLayout cellWiseAttendance;

  @NonNull
  public final LinearLayout cellWiseCollectIdCard;

  @NonNull
  public final LinearLayout cellWiseCollectPrescription;

  @NonNull
  public final LinearLayout cellWiseStoreSetting;

  /**
   * grid, gridCommon and gridHidden are three separate GridLayout views with their own ids, and
   * bind checks each one on its own.
   */
  @NonNull
  public final GridLayout grid;

  @NonNull
  public final GridLayout gridCommon;

  @NonNull
  public final GridLayout gridHidden;

  @NonNull
  public final ImageView headOval;

  @NonNull
  public final RelativeLayout headerContainer;

  /**
   * Typed as plain View, so a view of any class under R.id.hrGrid satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View hrGrid;

  /**
   * A TextView here, while the login binding reads the same R.id.login name as an EditText, so a
   * view found under that id is typed differently in the two bindings.
   */
  @NonNull
  public final TextView login;

  @NonNull
  public final ImageView portraitIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView version;

  /**
   * Private, so bind is the only path to an instance and every instance has all views resolved.
   * bind passes the views by position, so a new view needs a field, a parameter, an assignment, a
   * lookup and an argument, all kept in the same position.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cellCaptureTake, @NonNull LinearLayout cellDriverTake,
      @NonNull LinearLayout cellMakeup00, @NonNull LinearLayout cellMakeup11,
      @NonNull LinearLayout cellMakeup12, @NonNull LinearLayout cellMakeup21,
      @NonNull LinearLayout cellMakeup22, @NonNull LinearLayout cellManagerCommit,
      @NonNull LinearLayout cellManagerCreateTask, @NonNull LinearLayout cellReceiptGoods,
      @NonNull LinearLayout cellReturnGoods, @NonNull LinearLayout cellSelectiveExamination,
      @NonNull LinearLayout cellStaticInventory, @NonNull LinearLayout cellStoreInventory,
      @NonNull LinearLayout cellStoreShift, @NonNull LinearLayout cellTakeoverInventory,
      @NonNull LinearLayout cellWarehouseInventory, @NonNull LinearLayout cellWarehouseReceipt,
      @NonNull LinearLayout cellWarehouseSelectiveExamination,
      @NonNull LinearLayout cellWiseAttendance, @NonNull LinearLayout cellWiseCollectIdCard,
      @NonNull LinearLayout cellWiseCollectPrescription,
      @NonNull LinearLayout cellWiseStoreSetting, @NonNull GridLayout grid,
      @NonNull GridLayout gridCommon, @NonNull GridLayout gridHidden, @NonNull ImageView headOval,
      @NonNull RelativeLayout headerContainer, @NonNull View hrGrid, @NonNull TextView login,
      @NonNull ImageView portraitIcon, @NonNull ScrollView scrollView, @NonNull TextView version) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.cellCaptureTake = cellCaptureTake;
    this.cellDriverTake = cellDriverTake;
    this.cellMakeup00 = cellMakeup00;
    this.cellMakeup11 = cellMakeup11;
    this.cellMakeup12 = cellMakeup12;
    this.cellMakeup21 = cellMakeup21;
    this.cellMakeup22 = cellMakeup22;
    this.cellManagerCommit = cellManagerCommit;
    this.cellManagerCreateTask = cellManagerCreateTask;
    this.cellReceiptGoods = cellReceiptGoods;
    this.cellReturnGoods = cellReturnGoods;
    this.cellSelectiveExamination = cellSelectiveExamination;
    this.cellStaticInventory = cellStaticInventory;
    this.cellStoreInventory = cellStoreInventory;
    this.cellStoreShift = cellStoreShift;
    this.cellTakeoverInventory = cellTakeoverInventory;
    this.cellWarehouseInventory = cellWarehouseInventory;
    this.cellWarehouseReceipt = cellWarehouseReceipt;
    this.cellWarehouseSelectiveExamination = cellWarehouseSelectiveExamination;
    this.cellWiseAttendance = cellWiseAttendance;
    this.cellWiseCollectIdCard = cellWiseCollectIdCard;
    this.cellWiseCollectPrescription = cellWiseCollectPrescription;
    this.cellWiseStoreSetting = cellWiseStoreSetting;
    this.grid = grid;
    this.gridCommon = gridCommon;
    this.gridHidden = gridHidden;
    this.headOval = headOval;
    this.headerContainer = headerContainer;
    this.hrGrid = hrGrid;
    this.login = login;
    this.portraitIcon = portraitIcon;
    this.scrollView = scrollView;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root typed as RelativeLayout rather than View, so callers can use
    // RelativeLayout methods on it without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and the caller
    // must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // handed over so the inflater can build the root's layout params from it, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing, the root may already be a
    // child of parent when bind throws.
    return bind(root);
  }

  /**
   * Builds a binding from a tree inflated elsewhere, so that tree must carry every id below and
   * have a RelativeLayout at its top.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labeled block with id still holding the id that
    // failed. The only normal exit is the return at its end, so the throw below runs only when a
    // view is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one id is ever
      // reported. If both cell_capture_take and version are absent, the message names
      // cell_capture_take and version is never looked up.
      id = R.id.cell_capture_take;
      // findChildViewById takes its return type from the variable, so a view of another class
      // under this id, such as a TextView, fails with ClassCastException at this assignment rather
      // than yielding null.
      LinearLayout cellCaptureTake = ViewBindings.findChildViewById(rootView, id);
      if (cellCaptureTake == null) {
        break missingId;
      }

      id = R.id.cell_driver_take;
      LinearLayout cellDriverTake = ViewBindings.findChildViewById(rootView, id);
      if (cellDriverTake == null) {
        break missingId;
      }

      id = R.id.cell_makeup_00;
      LinearLayout cellMakeup00 = ViewBindings.findChildViewById(rootView, id);
      if (cellMakeup00 == null) {
        break missingId;
      }

      id = R.id.cell_makeup_11;
      LinearLayout cellMakeup11 = ViewBindings.findChildViewById(rootView, id);
      if (cellMakeup11 == null) {
        break missingId;
      }

      id = R.id.cell_makeup_12;
      LinearLayout cellMakeup12 = ViewBindings.findChildViewById(rootView, id);
      if (cellMakeup12 == null) {
        break missingId;
      }

      id = R.id.cell_makeup_21;
      LinearLayout cellMakeup21 = ViewBindings.findChildViewById(rootView, id);
      if (cellMakeup21 == null) {
        break missingId;
      }

      id = R.id.cell_makeup_22;
      LinearLayout cellMakeup22 = ViewBindings.findChildViewById(rootView, id);
      if (cellMakeup22 == null) {
        break missingId;
      }

      id = R.id.cell_manager_commit;
      LinearLayout cellManagerCommit = ViewBindings.findChildViewById(rootView, id);
      if (cellManagerCommit == null) {
        break missingId;
      }

      id = R.id.cell_manager_create_task;
      LinearLayout cellManagerCreateTask = ViewBindings.findChildViewById(rootView, id);
      if (cellManagerCreateTask == null) {
        break missingId;
      }

      id = R.id.cell_receipt_goods;
      LinearLayout cellReceiptGoods = ViewBindings.findChildViewById(rootView, id);
      if (cellReceiptGoods == null) {
        break missingId;
      }

      id = R.id.cell_return_goods;
      LinearLayout cellReturnGoods = ViewBindings.findChildViewById(rootView, id);
      if (cellReturnGoods == null) {
        break missingId;
      }

      id = R.id.cell_selective_examination;
      LinearLayout cellSelectiveExamination = ViewBindings.findChildViewById(rootView, id);
      if (cellSelectiveExamination == null) {
        break missingId;
      }

      id = R.id.cell_static_inventory;
      LinearLayout cellStaticInventory = ViewBindings.findChildViewById(rootView, id);
      if (cellStaticInventory == null) {
        break missingId;
      }

      id = R.id.cell_store_inventory;
      LinearLayout cellStoreInventory = ViewBindings.findChildViewById(rootView, id);
      if (cellStoreInventory == null) {
        break missingId;
      }

      id = R.id.cell_store_shift;
      LinearLayout cellStoreShift = ViewBindings.findChildViewById(rootView, id);
      if (cellStoreShift == null) {
        break missingId;
      }

      id = R.id.cell_takeover_inventory;
      LinearLayout cellTakeoverInventory = ViewBindings.findChildViewById(rootView, id);
      if (cellTakeoverInventory == null) {
        break missingId;
      }

      id = R.id.cell_warehouse_inventory;
      LinearLayout cellWarehouseInventory = ViewBindings.findChildViewById(rootView, id);
      if (cellWarehouseInventory == null) {
        break missingId;
      }

      id = R.id.cell_warehouse_receipt;
      LinearLayout cellWarehouseReceipt = ViewBindings.findChildViewById(rootView, id);
      if (cellWarehouseReceipt == null) {
        break missingId;
      }

      id = R.id.cell_warehouse_selective_examination;
      LinearLayout cellWarehouseSelectiveExamination = ViewBindings.findChildViewById(rootView, id);
      if (cellWarehouseSelectiveExamination == null) {
        break missingId;
      }

      id = R.id.cell_wise_attendance;
      LinearLayout cellWiseAttendance = ViewBindings.findChildViewById(rootView, id);
      if (cellWiseAttendance == null) {
        break missingId;
      }

      id = R.id.cell_wise_collect_id_card;
      LinearLayout cellWiseCollectIdCard = ViewBindings.findChildViewById(rootView, id);
      if (cellWiseCollectIdCard == null) {
        break missingId;
      }

      id = R.id.cell_wise_collect_prescription;
      LinearLayout cellWiseCollectPrescription = ViewBindings.findChildViewById(rootView, id);
      if (cellWiseCollectPrescription == null) {
        break missingId;
      }

      id = R.id.cell_wise_store_setting;
      LinearLayout cellWiseStoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (cellWiseStoreSetting == null) {
        break missingId;
      }

      id = R.id.grid;
      GridLayout grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.grid_common;
      GridLayout gridCommon = ViewBindings.findChildViewById(rootView, id);
      if (gridCommon == null) {
        break missingId;
      }

      id = R.id.grid_hidden;
      GridLayout gridHidden = ViewBindings.findChildViewById(rootView, id);
      if (gridHidden == null) {
        break missingId;
      }

      id = R.id.head_oval;
      ImageView headOval = ViewBindings.findChildViewById(rootView, id);
      if (headOval == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.hrGrid;
      View hrGrid = ViewBindings.findChildViewById(rootView, id);
      if (hrGrid == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.portrait_icon;
      ImageView portraitIcon = ViewBindings.findChildViewById(rootView, id);
      if (portraitIcon == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the tree's top view is not a
      // RelativeLayout. Arguments must stay in constructor order; many share the LinearLayout
      // type, so a swap would still compile.
      return new ActivityMainBinding((RelativeLayout) rootView, cellCaptureTake, cellDriverTake,
          cellMakeup00, cellMakeup11, cellMakeup12, cellMakeup21, cellMakeup22, cellManagerCommit,
          cellManagerCreateTask, cellReceiptGoods, cellReturnGoods, cellSelectiveExamination,
          cellStaticInventory, cellStoreInventory, cellStoreShift, cellTakeoverInventory,
          cellWarehouseInventory, cellWarehouseReceipt, cellWarehouseSelectiveExamination,
          cellWiseAttendance, cellWiseCollectIdCard, cellWiseCollectPrescription,
          cellWiseStoreSetting, grid, gridCommon, gridHidden, headOval, headerContainer, hrGrid,
          login, portraitIcon, scrollView, version);
    }
    // Turns the numeric id into its full resource name in the form package:type/entry, for example
    // com.taltatix.inventory:id/grid, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull result contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
