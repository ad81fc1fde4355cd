/*
 * Bottom dialog that lets the user pick a block duration in days and hours, type a memo, and apply
 * it. Preset buttons fill both pickers through setPicker. The apply button reads the pickers and
 * the memo field, hands them to the callback stored by showWithCallback, and then closes the
 * dialog; cancel just closes it.
 */
package app.block.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.id.ViewIds;
import app.ui.dialog.BaseBottomDialog;

import com.shawnlin.numberpicker.NumberPicker;

import l0.k;
import l0.o.b.p;

import live.arca.android.R;

public final class BlockDialog extends BaseBottomDialog<BlockDialog> {

    /**
     * Set by showWithCallback; while it is null, apply only dismisses the dialog.
     */
    public p<? super Long, ? super String, k> callback;

    /**
     * Apply converts the pickers to seconds in long arithmetic, so 1 day and 6 hours give 86400 +
     * 21600 = 108000, then passes that with the memo text and dismisses. Presets only move the
     * pickers and still need apply to take effect.
     */
    public BlockDialog(Context context) {
        super(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_block, null);
        addContent(layout);

        ((TextView)findViewById(ViewIds.buttonBlockCancel)).setOnClickListener(v -> dismiss());
        // block duration is passed in seconds
        ((TextView)findViewById(ViewIds.buttonBlockApply)).setOnClickListener(v -> {if( callback != null) callback.invoke(
                (long) ( (NumberPicker)findViewById(ViewIds.numberPickerBlockDialogDay) ).getValue() * 24 * 60 * 60
                        + (long) ( (NumberPicker)findViewById(ViewIds.numberPickerBlockDialogHour) ).getValue() * 60 * 60,
                i0.f.a.e.c0.g.l0(((AppCompatEditText)findViewById(ViewIds.editBlockDialogMemo)))
        ); dismiss(); });

        ((AppCompatTextView)findViewById(ViewIds.buttonBlockDialogPreset1Hour)).setOnClickListener(v -> setPicker(this, 0,1));
        ((AppCompatTextView)findViewById(ViewIds.buttonBlockDialogPreset6Hours)).setOnClickListener(v -> setPicker(this, 0,6));
        ((AppCompatTextView)findViewById(ViewIds.buttonBlockDialogPreset1day)).setOnClickListener(v -> setPicker(this, 1,0));
        ((AppCompatTextView)findViewById(ViewIds.buttonBlockDialogPreset3days)).setOnClickListener(v -> setPicker(this, 3,0));
        ((AppCompatTextView)findViewById(ViewIds.buttonBlockDialogPreset7days)).setOnClickListener(v -> setPicker(this, 7,0));
        ((AppCompatTextView)findViewById(ViewIds.buttonBlockDialogPreset30days)).setOnClickListener(v -> setPicker(this, 30,0));
        ((AppCompatTextView)findViewById(ViewIds.buttonBlockDialogPreset180day)).setOnClickListener(v -> setPicker(this, 180,0));
        ((AppCompatTextView)findViewById(ViewIds.buttonBlockDialogPreset1year)).setOnClickListener(v -> setPicker(this, 365,0));
    }

    /**
     * Shared by every preset button; it overwrites both pickers, so a day preset resets hours to 0
     * and an hour preset resets days to 0.
     */
    public static final void setPicker(BlockDialog dialog, int day, int hour){
        ((NumberPicker) dialog.findViewById(ViewIds.numberPickerBlockDialogDay)).setValue(day);
        ((NumberPicker) dialog.findViewById(ViewIds.numberPickerBlockDialogHour)).setValue(hour);
    }

    /**
     * The callback is stored before showing, so it is already set by the time apply can be
     * pressed.
     */
    public final void showWithCallback(p<? super Long, ? super String, k> callback){
        this.callback = callback;
        super.show();
    }
}
