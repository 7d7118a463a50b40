package app.global;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list of items, each row inflated through data binding from the
 * subclass's layout. A row tap reaches the item hook through ItemClickListener.
 *
 * Subclasses name their hooks in several ways; each spelling below hands on to the next, so a
 * subclass overrides whichever one it uses: the layout (getLayoutId, getLayoutRes,
 * getLayoutResId), the row binding (bindItem, bind, bindData) and the item tap (onItemClick,
 * onListItemClick, onItemSelected, onTitleClick, onItemClicked, validateItem, bindPlaceholder);
 * setData is setItems.
 */
public abstract class BaseListAdapter<T, B> extends RecyclerView.Adapter<BaseListAdapter.BindingViewHolder> {
   public List<T> items = new java.util.ArrayList<>();

   public int getLayoutId() { return getLayoutRes(); }

   public int getLayoutRes() { return getLayoutResId(); }

   public int getLayoutResId() { throw new IllegalStateException("no row layout"); }

   public void bindItem(T listItem, B dataBinding, int position) { bind(listItem, dataBinding, position); }

   public void bind(T listItem, B dataBinding, int position) { bindData(listItem, dataBinding, position); }

   public void bindData(T listItem, B dataBinding, int position) {}

   public void onItemClick(T listItem, int position) { onListItemClick(listItem, position); }

   public void onListItemClick(T listItem, int position) { onItemSelected(listItem, position); }

   public void onItemSelected(T listItem, int position) { onTitleClick(listItem, position); }

   public void onTitleClick(T listItem, int position) { onItemClicked(listItem, position); }

   public void onItemClicked(T listItem, int position) { validateItem(listItem, position); }

   public void validateItem(T listItem, int position) { bindPlaceholder(listItem, position); }

   public void bindPlaceholder(T listItem, int position) {}

   /**
    * Replaces the whole list and redraws every row.
    */
   public void setItems(List<T> items) {
      this.items = items;
      notifyDataSetChanged();
   }

   public void setData(List<T> items) {
      setItems(items);
   }

   public List<T> getCurrentList() {
      return items;
   }

   // the list under the names some callers use; each replaces the whole list
   public List<T> getList() {
      return items;
   }

   public void setList(List<T> items) {
      setItems(items);
   }

   public void addList(List<T> items) {
      setItems(items);
   }

   public void updateItems(List<T> items) {
      setItems(items);
   }

   public void submitList(List<T> items) {
      setItems(items);
   }

   public void provideDataToViewholders(List<T> items) {
      setItems(items);
   }

   /**
    * Replaces the list and hands only the rows the callback finds changed to the RecyclerView.
    */
   public void update(List<T> items, DiffUtil.Callback diffCallback) {
      DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback);
      this.items = items;
      result.dispatchUpdatesTo(this);
   }

   public void updateList(List<T> items, DiffUtil.Callback diffCallback) {
      update(items, diffCallback);
   }

   @Override
   public int getItemCount() {
      return items == null ? 0 : items.size();
   }

   @Override
   public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
      return new BindingViewHolder(binding);
   }

   @Override
   @SuppressWarnings("unchecked")
   public void onBindViewHolder(BindingViewHolder holder, int position) {
      bindItem(items.get(position), (B) holder.binding, position);
      holder.binding.getRoot().setOnClickListener(v -> {
         int current = holder.getAdapterPosition();
         if (current != RecyclerView.NO_POSITION) {
            new ItemClickListener(this, current).onClick(v);
         }
      });
   }

   public static final class BindingViewHolder extends RecyclerView.ViewHolder {
      public final ViewDataBinding binding;

      public BindingViewHolder(ViewDataBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
