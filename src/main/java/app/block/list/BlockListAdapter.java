/*
 * Backs a RecyclerView list of user blocks grouped by block type. items holds, in order, a
 * BlockType header followed by the UserBlock entries of that type, and blockCounts tracks how many
 * blocks each header still covers. setBlocks rebuilds both from scratch. removeBlock deletes one
 * block, and it also deletes the header once that type's count reaches zero. The view type, holder
 * creation and binding all depend on whether an item is a BlockType, so these methods must agree
 * on that test.
 */
package app.block.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.article.ContextResourcesKt;
import app.blocks.adapter.BlockListHolder;
import app.blocks.adapter.BlockViewHolder;
import app.blocks.callback.BlockDeleteCallback;
import app.blocks.contract.BlockList;
import app.enums.BlockType;
import app.ui.disposable.adapter.DisposableAdapter;
import app.ui.disposable.adapter.DisposableViewHolder;
import app.ui.id.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import l0.o.c.g;

import live.arca.android.R;
import live.arca.android.model.database.UserBlock;

public final class BlockListAdapter extends DisposableAdapter implements BlockList {
  /**
   * Handed to every block row holder that onCreateViewHolder creates; header holders are built
   * without it.
   */
  public final BlockDeleteCallback listener; // listener to rm block
  /**
   * Keyed by block type and counts the blocks of that type left in items; removeBlock uses it to
   * decide when a header has no blocks left.
   */
  public HashMap<BlockType, Integer> blockCounts; // HashMap of block counts

  /** Collection of list items (user blocks & headers) */
  public ArrayList<Object> items;

  public BlockListAdapter(BlockDeleteCallback listener) {
    super();
    g.e(listener, "listener");
    this.listener = listener;
    items = new ArrayList<>();
    blockCounts = new HashMap<>();
  }

  /** @return the number of list items */
  @Override public int getItemCount() {
    return items.size();
  }

  /** @return the viewType int for the item at [position] */
  @Override public int getItemViewType(int position) {
    // 0 marks a BlockType header and 1 marks anything else; onCreateViewHolder branches on these
    // same two values.
    return (items.get(position) instanceof BlockType) ? 0 : 1;
  }

  /** @return a BlockListHolder or BlockViewHolder based on viewType */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    DisposableViewHolder viewHolder;

    // Any viewType other than 0 gets the block row layout and the listener.
    if (viewType != 0) {
      viewHolder = new BlockViewHolder(
          LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_block_item, parent, false),
          listener, null);
    } else {
      viewHolder = new BlockListHolder(
          LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_block_header, parent, false),
          null);
    }

    return viewHolder;
  }

  /** Binds holders to the collection [items] */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    DisposableViewHolder viewHolder = (DisposableViewHolder) holder;
    g.e(viewHolder, "holder");

    Object item = items.get(position);
    g.d(item, "this.items[position]");

    // When the holder is of the wrong class for its item, it is left unbound instead of being
    // cast.
    if (item instanceof BlockType) {
      BlockListHolder listHolder = viewHolder instanceof BlockListHolder ? (BlockListHolder) viewHolder : null;

      if (listHolder != null) {
        BlockType blockType = (BlockType) item;
        View itemView = listHolder.itemView;
        TextView textBlockHeader = itemView.findViewById(ViewIds.textBlockHeader);
        // The header text is a string resource looked up by the name held in the type's label.
        textBlockHeader.setText(ContextResourcesKt.getStringByName(itemView.getContext(), blockType.label));
      }

    } else if (item instanceof UserBlock) {
      BlockViewHolder blockHolder = viewHolder instanceof BlockViewHolder ? (BlockViewHolder) viewHolder : null;

      if (blockHolder != null) {
        UserBlock userBlock = (UserBlock) item;
        // The holder is tied to its current UserBlock before its content text is set.
        blockHolder.block = userBlock;
        TextView textBlockContent = blockHolder.itemView.findViewById(ViewIds.textBlockContent);
        textBlockContent.setText(userBlock.getBlockContent());
      }
    }
  }

  @Override public void setBlocks(List<UserBlock> userBlocks) {
    // Both collections are rebuilt from nothing, so earlier groups and counts never carry over.
    items.clear();
    blockCounts.clear();

    // This local refers to the same map as the field; it is not a copy.
    HashMap<BlockType, Integer> blockCounts = this.blockCounts;
    // LinkedHashMap keeps types in the order each first appears. For example, blocks [A1, B1, A2]
    // give A:[A1, A2] then B:[B1].
    Map<BlockType, List<UserBlock>> blockGroup = new LinkedHashMap<>();
    for (UserBlock userBlock : userBlocks) {
      BlockType blockType = userBlock.getBlockType();
      List<UserBlock> group = blockGroup.get(blockType);
      if (group == null) {
        group = new ArrayList<>();
        blockGroup.put(blockType, group);
      }
      group.add(userBlock);
    }

    LinkedHashMap<BlockType, Integer> blockCountMap = new LinkedHashMap<>(
      i0.f.a.e.c0.g.H0(blockGroup.size()));

    // Each type's count is the size of its group; with the example above, that gives A=2 and B=1.
    for (Map.Entry<BlockType, List<UserBlock>> element : blockGroup.entrySet()) {
      blockCountMap.put(element.getKey(), element
        .getValue()
        .size());
    }

    blockCounts.putAll(blockCountMap);
    // Groups ordered by block type, each as its header followed by its blocks
    items.addAll(i0.f.a.e.c0.g.F1(i0.f.a.e.c0.g.b0(i0.f.a.e.c0.g.G0(
      new l0.r.g(new l0.l.d(blockGroup.entrySet()), new BlockTypeComparator<>()),
      BlockGroupMapper.INSTANCE))));

    // Tell observers that the whole list changed
    a.b();
  }

  @Override public void removeBlock(UserBlock userBlock) {
    Number number = null;
    Iterator iteration = items.iterator();
    int index = 0;

    // Find the position of userBlock from the items collection
    while (true) {
      // Linear scan for the first UserBlock item that g.a matches with userBlock. index ends at
      // that item's position, or at -1 when the items run out.
      if (iteration.hasNext()) {
        Object nextElement = iteration.next();
        boolean result;

        if (nextElement instanceof UserBlock && g.a(nextElement, userBlock)) {
          result = true;

        } else {
          result = false;
        }

        if (!result) {
          index++;
          continue;
        }

        break;
      }

      index = -1;
      break;
    }

    // Only a found position is boxed, so a miss leaves number null and skips every removal below.
    if (index >= 0)
      number = Integer.valueOf(index);

    if (number != null) {
      int intValue = number.intValue();
      items.remove(intValue);
      Y(intValue);

      // The count is read by the removed block's type; a type missing from blockCounts leaves all
      // headers in place.
      Integer blockCount = blockCounts.get(userBlock.getBlockType());

      // Decrement blockCount
      if (blockCount != null) {
        int blockCountResult = blockCount;

        // Zero or negative counts are clamped to 0 and then skipped, so a stored count is never
        // decremented below zero.
        if (blockCountResult <= 0)
          blockCountResult = 0;

        Integer localBlock = null;
        if (blockCountResult > 0) {
          localBlock = blockCountResult;
        }

        if (localBlock != null) {
          int newBlockCount = localBlock - 1;

          blockCounts.put(userBlock.getBlockType(), newBlockCount);
          // The last block of a type takes its header with it. For example, A=2 becomes 1 and
          // keeps the header, then the next removal makes it 0 and the header is removed.
          if (newBlockCount == 0) {
            Iterator<Object> iterator = items.iterator();

            boolean result;
            BlockType group = userBlock.getBlockType();
            number = null;
            int i = 0;

            // Find the position of item from the items collection
            while (true) {
              if (iterator.hasNext()) {
                Object next = iterator.next();

                // Headers are matched by reference with ==, and only BlockType items can match.
                if (next instanceof BlockType && next == group) {
                  result = true;

                } else {
                  result = false;
                }

                if (!result) {
                  i++;
                  continue;
                }

                break;
              }

              i = -1;
              break;
            }

            if (i >= 0)
              number = Integer.valueOf(i);

            // When no header is found, the count stays at 0 and items is left unchanged.
            if (number != null) {
              int intValue1 = number.intValue();
              items.remove(intValue1);
              Y(intValue1);
            }
          }
        }
      }
    }
  }
}
