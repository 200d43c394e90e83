/*
 * RecyclerView adapter that shows one row per child task, with the executor's real name and a
 * status text mapped by TaskProperties.childStatus. Callers assign mData directly, and a null list
 * is treated as empty.
 */
package com.taltatix.inventory.ui.store.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.inventory.databinding.StoreManagerExecutorProgressBinding;
import com.taltatix.inventory.model.StoreChildTaskProgress;
import com.taltatix.inventory.ui.common.TaskProperties;

import java.util.List;

public class StoreManager_ChildTaskListAdapter extends RecyclerView.Adapter<StoreManager_ChildTaskListAdapter.ViewHolder> {
    LayoutInflater mInflater;
    List<StoreChildTaskProgress> mData;

    public StoreManager_ChildTaskListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StoreManagerExecutorProgressBinding binding = StoreManagerExecutorProgressBinding.inflate(mInflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StoreChildTaskProgress model = mData.get(position);
        // Each rebind overwrites the stored position, so it always reflects the row's most recent
        // bind.
        holder.position = position;

        holder.mBinding.executor.setText(model.getRealName());
        holder.mBinding.status.setText(TaskProperties.childStatus(model.getStatus()));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be attached before any data is
        // assigned.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Stays at -1 until the holder is first bound.
         */
        public int position = -1;
        StoreManagerExecutorProgressBinding mBinding;

        public ViewHolder(StoreManagerExecutorProgressBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
