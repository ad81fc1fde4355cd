/*
 * Adds up to three block or unblock buttons to an ActionDialog for one person, for the nickname,
 * public id and IP, skipping any that the entity returns as null. For each value, whether its
 * BlockType is in blocks decides the label resource, the colour and the BlockAction kind run on
 * click. The same dialog is returned.
 */
package app.article;

import android.content.Context;

import java.util.Arrays;
import java.util.Set;

import app.enums.BlockType;

import l0.o.c.g;

import live.arca.android.R;
import live.arca.android.model.entity.PersonEntity;

public final class BlockMenuKt {
    /**
     * blocks holds the types already blocked for this person. Example: with blocks = {NICKNAME}
     * and every value present, the nickname gets a green unblock button with kind 0. The public id
     * and IP get red block buttons with kinds 3 and 5.
     */
    public static final ActionDialog addBlockActions(Context context, ActionDialog dialog, PersonEntity personEntity, Set<? extends BlockType> blocks) {
        g.e(context, "context");
        g.e(dialog, "dialog");
        g.e(personEntity, "personEntity");
        g.e(blocks, "blocks");
        String nickname = personEntity.getNickname();
        Long publicId = personEntity.getPublicId();
        String ip = personEntity.getIp();
        if(nickname != null) {
            String nicknameLabel;
            if(blocks.contains(BlockType.NICKNAME)) {
                // Labels are looked up by resource name and used as format patterns with the value
                // as the only argument. If no resource has that name, the name itself becomes the
                // pattern and comes back unchanged.
                String pattern = ContextResourcesKt.getStringByName(context, "block.action.unblock.nickname");
                Object[] args = {nickname};
                nicknameLabel = String.format(pattern, Arrays.copyOf(args, args.length));
            }
            else {
                String pattern = ContextResourcesKt.getStringByName(context, "block.action.block.nickname");
                Object[] args = {nickname};
                nicknameLabel = String.format(pattern, Arrays.copyOf(args, args.length));
            }

            g.d(nicknameLabel, "java.lang.String.format(format, *args)");
            // The defaults describe the block case (red, kind 1); both switch to the unblock case
            // when the nickname is already blocked.
            int colorRes = R.color.red400;
            int actionKind = 1;
            if(blocks.contains(BlockType.NICKNAME)) {
                colorRes = R.color.green400;
                actionKind = 0;
            }

            dialog.addButton(nicknameLabel, colorRes, new BlockAction(actionKind, context, nickname));
        }

        if(publicId != null) {
            String publicIdLabel;
            if(blocks.contains(BlockType.PUBLIC_ID)) {
                String pattern = ContextResourcesKt.getStringByName(context, "block.action.unblock.public_id");
                Object[] args = {publicId};
                publicIdLabel = String.format(pattern, Arrays.copyOf(args, args.length));
            }
            else {
                String pattern = ContextResourcesKt.getStringByName(context, "block.action.block.public_id");
                Object[] args = {publicId};
                publicIdLabel = String.format(pattern, Arrays.copyOf(args, args.length));
            }

            g.d(publicIdLabel, "java.lang.String.format(format, *args)");
            int colorRes1 = blocks.contains(BlockType.PUBLIC_ID) ? R.color.green400 : R.color.red400;
            // Kind 2 removes the public id block and kind 3 adds it; the Long is passed on
            // unchanged and turned into text inside BlockAction.
            dialog.addButton(publicIdLabel, colorRes1, new BlockAction((blocks.contains(BlockType.PUBLIC_ID) ? 2 : 3), context, publicId));
        }

        if(ip != null) {
            String ipLabel;
            if(blocks.contains(BlockType.IP)) {
                String pattern = ContextResourcesKt.getStringByName(context, "block.action.unblock.ip");
                Object[] args = {ip};
                ipLabel = String.format(pattern, Arrays.copyOf(args, args.length));
            }
            else {
                String pattern = ContextResourcesKt.getStringByName(context, "block.action.block.ip");
                Object[] args = {ip};
                ipLabel = String.format(pattern, Arrays.copyOf(args, args.length));
            }

            g.d(ipLabel, "java.lang.String.format(format, *args)");
            int colorRes2 = blocks.contains(BlockType.IP) ? R.color.green400 : R.color.red400;
            // Same choice for the IP: kind 4 when it is already blocked, otherwise kind 5.
            dialog.addButton(ipLabel, colorRes2, new BlockAction((blocks.contains(BlockType.IP) ? 4 : 5), context, ip));
        }

        return dialog;
    }
}
