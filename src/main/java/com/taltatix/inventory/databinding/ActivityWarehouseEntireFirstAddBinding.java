/*
 * Gives typed access to the named children of the R.layout.activity_warehouse_entire__first_add
 * tree, whose top element is a ScrollView. Both inflate overloads build that tree and pass its
 * root to bind, which can also wrap a tree inflated elsewhere. bind resolves twenty-six children
 * by id in a fixed order, takes the root itself as the scrollView child, and calls the private
 * constructor only at the end. Each instance therefore holds twenty-seven non-null public views
 * plus the private root, and scrollView and the root are the same object. Nothing here sets text,
 * listeners or values on any view; callers do that through the fields.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.InventoryQuantityInput;

public final class ActivityWarehouseEntireFirstAddBinding implements ViewBinding {
    /**
     * Every public field is assigned only by the constructor, which only bind calls after each
     * lookup has returned non-null. A field's declared type is also the type bind casts the found
     * view to.
     */
    @NonNull
    public final TextView batchNo;
    @NonNull
    public final TextView batchNoColumn;
    @NonNull
    public final TextView clearText;
    @NonNull
    public final TextView expires;
    @NonNull
    public final LinearLayout generalStock;
    @NonNull
    public final LinearLayout layoutNav;
    @NonNull
    public final TextView locationNo;
    /**
     * navOf, navPos and navTotal are three separate TextView children; the binding holds them
     * independently and does nothing to keep their contents in step.
     */
    @NonNull
    public final TextView navOf;
    @NonNull
    public final TextView navPos;
    @NonNull
    public final TextView navTotal;
    /**
     * next and prev are typed as TextView, so the layout may declare them as any TextView
     * subclass, Button included, without breaking the cast in bind.
     */
    @NonNull
    public final TextView next;
    @NonNull
    public final TextView prev;
    @NonNull
    public final TextView productArea;
    @NonNull
    public final TextView productName;
    @NonNull
    public final TextView productNo;
    @NonNull
    public final TextView productUnit;
    /**
     * Typed as the app's own InventoryQuantityInput view, so the element with id quantity must be
     * that class or a subclass; any other view fails the cast in bind.
     */
    @NonNull
    public final InventoryQuantityInput quantity;
    @NonNull
    public final TextView quantityColumn;
    @NonNull
    public final LinearLayout scanBox;
    /**
     * Returned by getRoot; bind passes the same ScrollView instance for this and for scrollView,
     * so both fields point at the root.
     */
    @NonNull
    private final ScrollView rootView;
    /**
     * Not looked up by id: this is the root view itself. Changing it, for example its scroll
     * position, also changes the object getRoot returns.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final LinearLayout searchRow;
    @NonNull
    public final TextView stock;
    @NonNull
    public final TextView stockColumn;
    @NonNull
    public final TableLayout table;
    @NonNull
    public final LinearLayout tableHeader;
    @NonNull
    public final TextView vendorName;

    /**
     * Private; bind is its only caller. Many parameters share the type TextView or LinearLayout,
     * so two swapped arguments of the same type would still compile while binding the wrong views;
     * keep this order in step with the call in bind.
     */
    private ActivityWarehouseEntireFirstAddBinding(@NonNull ScrollView rootView, @NonNull TextView batchNo, @NonNull TextView batchNoColumn, @NonNull TextView clearText, @NonNull TextView expires, @NonNull LinearLayout generalStock, @NonNull LinearLayout layoutNav, @NonNull TextView locationNo, @NonNull TextView navOf, @NonNull TextView navPos, @NonNull TextView navTotal, @NonNull TextView next, @NonNull TextView prev, @NonNull TextView productArea, @NonNull TextView productName, @NonNull TextView productNo, @NonNull TextView productUnit, @NonNull InventoryQuantityInput quantity, @NonNull TextView quantityColumn, @NonNull LinearLayout scanBox, @NonNull ScrollView scrollView, @NonNull EditText searchEdit, @NonNull LinearLayout searchRow, @NonNull TextView stock, @NonNull TextView stockColumn, @NonNull TableLayout table, @NonNull LinearLayout tableHeader, @NonNull TextView vendorName) {
        this.rootView = rootView;
        this.batchNo = batchNo;
        this.batchNoColumn = batchNoColumn;
        this.clearText = clearText;
        this.expires = expires;
        this.generalStock = generalStock;
        this.layoutNav = layoutNav;
        this.locationNo = locationNo;
        this.navOf = navOf;
        this.navPos = navPos;
        this.navTotal = navTotal;
        this.next = next;
        this.prev = prev;
        this.productArea = productArea;
        this.productName = productName;
        this.productNo = productNo;
        this.productUnit = productUnit;
        this.quantity = quantity;
        this.quantityColumn = quantityColumn;
        this.scanBox = scanBox;
        this.scrollView = scrollView;
        this.searchEdit = searchEdit;
        this.searchRow = searchRow;
        this.stock = stock;
        this.stockColumn = stockColumn;
        this.table = table;
        this.tableHeader = tableHeader;
        this.vendorName = vendorName;
    }

    // Looks up every required child; the first one missing is named in the exception.
    @NonNull
    public static ActivityWarehouseEntireFirstAddBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that, when one yields null and execution drops
        // out of the nesting, it names the view that failed. The order is fixed: with both next
        // and vendor_name absent, the message names next, checked eleventh, not vendor_name,
        // checked twenty-sixth.
        int id = R.id.batch_no;
        // The generic lookup result is cast to the local's declared type on assignment, so a view
        // with this id but a different class throws ClassCastException rather than the
        // missing-view NullPointerException.
        TextView batchNo = ViewBindings.findChildViewById(view, R.id.batch_no);
        if (batchNo != null) {
            id = R.id.batch_no_column;
            TextView batchNoColumn = ViewBindings.findChildViewById(view, R.id.batch_no_column);
            if (batchNoColumn != null) {
                id = R.id.clear_text;
                TextView clearText = ViewBindings.findChildViewById(view, R.id.clear_text);
                if (clearText != null) {
                    id = R.id.expires;
                    TextView expires = ViewBindings.findChildViewById(view, R.id.expires);
                    if (expires != null) {
                        id = R.id.general_stock;
                        LinearLayout generalStock = ViewBindings.findChildViewById(view, R.id.general_stock);
                        if (generalStock != null) {
                            id = R.id.layout_nav;
                            LinearLayout layoutNav = ViewBindings.findChildViewById(view, R.id.layout_nav);
                            if (layoutNav != null) {
                                id = R.id.location_no;
                                TextView locationNo = ViewBindings.findChildViewById(view, R.id.location_no);
                                if (locationNo != null) {
                                    id = R.id.nav_of;
                                    TextView navOf = ViewBindings.findChildViewById(view, R.id.nav_of);
                                    if (navOf != null) {
                                        id = R.id.nav_pos;
                                        TextView navPos = ViewBindings.findChildViewById(view, R.id.nav_pos);
                                        if (navPos != null) {
                                            id = R.id.nav_total;
                                            TextView navTotal = ViewBindings.findChildViewById(view, R.id.nav_total);
                                            if (navTotal != null) {
                                                id = R.id.next;
                                                TextView next = ViewBindings.findChildViewById(view, R.id.next);
                                                if (next != null) {
                                                    id = R.id.prev;
                                                    TextView prev = ViewBindings.findChildViewById(view, R.id.prev);
                                                    if (prev != null) {
                                                        id = R.id.product_area;
                                                        TextView productArea = ViewBindings.findChildViewById(view, R.id.product_area);
                                                        if (productArea != null) {
                                                            id = R.id.product_name;
                                                            TextView productName = ViewBindings.findChildViewById(view, R.id.product_name);
                                                            if (productName != null) {
                                                                id = R.id.product_no;
                                                                TextView productNo = ViewBindings.findChildViewById(view, R.id.product_no);
                                                                if (productNo != null) {
                                                                    id = R.id.product_unit;
                                                                    TextView productUnit = ViewBindings.findChildViewById(view, R.id.product_unit);
                                                                    if (productUnit != null) {
                                                                        id = R.id.quantity;
                                                                        // The same cast rule applies to the custom input
                                                                        // class: any other view type under R.id.quantity
                                                                        // fails here.
                                                                        InventoryQuantityInput quantity = ViewBindings.findChildViewById(view, R.id.quantity);
                                                                        if (quantity != null) {
                                                                            id = R.id.quantity_column;
                                                                            TextView quantityColumn = ViewBindings.findChildViewById(view, R.id.quantity_column);
                                                                            if (quantityColumn != null) {
                                                                                id = R.id.scan_box;
                                                                                LinearLayout scanBox = ViewBindings.findChildViewById(view, R.id.scan_box);
                                                                                if (scanBox != null) {
                                                                                    // This step does no lookup: the root is cast and
                                                                                    // used as the scrollView child. Because it runs
                                                                                    // after scanBox, the nineteenth lookup, a root that
                                                                                    // is not a ScrollView throws ClassCastException only
                                                                                    // once the first nineteen children have been found.
                                                                                    ScrollView scrollView = (ScrollView) view;
                                                                                    // The id sequence resumes with search_edit; the
                                                                                    // scrollView step leaves id alone because the root
                                                                                    // cannot be missing.
                                                                                    id = R.id.search_edit;
                                                                                    EditText searchEdit = ViewBindings.findChildViewById(view, R.id.search_edit);
                                                                                    if (searchEdit != null) {
                                                                                        id = R.id.search_row;
                                                                                        LinearLayout searchRow = ViewBindings.findChildViewById(view, R.id.search_row);
                                                                                        if (searchRow != null) {
                                                                                            id = R.id.stock;
                                                                                            TextView stock = ViewBindings.findChildViewById(view, R.id.stock);
                                                                                            if (stock != null) {
                                                                                                id = R.id.stock_column;
                                                                                                TextView stockColumn = ViewBindings.findChildViewById(view, R.id.stock_column);
                                                                                                if (stockColumn != null) {
                                                                                                    id = R.id.table;
                                                                                                    TableLayout table = ViewBindings.findChildViewById(view, R.id.table);
                                                                                                    if (table != null) {
                                                                                                        id = R.id.table_header;
                                                                                                        LinearLayout tableHeader = ViewBindings.findChildViewById(view, R.id.table_header);
                                                                                                        if (tableHeader != null) {
                                                                                                            id = R.id.vendor_name;
                                                                                                            TextView vendorName = ViewBindings.findChildViewById(view, R.id.vendor_name);
                                                                                                            if (vendorName != null) {
                                                                                                                // Reached only after all twenty-six lookups succeed;
                                                                                                                // the root is cast a second time for the rootView
                                                                                                                // argument, giving the same instance as scrollView.
                                                                                                                return new ActivityWarehouseEntireFirstAddBinding((ScrollView) view, batchNo, batchNoColumn, clearText, expires, generalStock, layoutNav, locationNo, navOf, navPos, navTotal, next, prev, productArea, productName, productNo, productUnit, quantity, quantityColumn, scanBox, scrollView, searchEdit, searchRow, stock, stockColumn, table, tableHeader, vendorName);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the int id into its
        // package:type/entry name, so the message names id/vendor_name, for instance, instead of a
        // raw number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityWarehouseEntireFirstAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the ScrollView root's layout_* attributes
        // get no LayoutParams; whoever adds getRoot() to a container must supply them.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityWarehouseEntireFirstAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is handed to the inflater only so it can build LayoutParams for the root;
        // attachment is always false here and done by addView below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_warehouse_entire__first_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after any addView, so if a child is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the same ScrollView object as the public scrollView field.
        return this.rootView;
    }
}
