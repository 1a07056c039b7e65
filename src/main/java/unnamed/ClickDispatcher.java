/*
 * Click listener whose kind, fixed when it is built, picks the action on a FileListFragment owner
 * and a File. Kind 0 opens the delete dialog for the file. Kind 1 records the file as selected,
 * then shows a loaded interstitial ad or shares the file through FileUtils with the fragment's
 * context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.pdf.FileListFragment;
import app.util.FileUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class  ClickDispatcher implements View.OnClickListener {
    public final  int kind;
    public final   Object owner;
    public final   Object data;

    public ClickDispatcher(int kind, Object owner , Object data) {
        this.kind  = kind;
        this.owner  = owner;
        this.data = data;
    }

    @Override  public final void onClick(View view) {
        // Both cases cast owner and data, so any other types fail with ClassCastException.
        switch (this.kind) {
            case 0:
                ((FileListFragment) this.owner).deleteDialog((File) this.data);
                return;
            case 1:
                FileListFragment fileListFragment = (FileListFragment )      this.owner;
                // The file is stored before the ad check, so it stays selected even when the ad is
                // shown.
                fileListFragment.selectedFile = (File)      this.data;
                // When this check returns true, show() is called and sharing is skipped for this
                // click.
                if (fileListFragment.getMInterstitialAd().isLoaded()) {
                    ((FileListFragment) this.owner).getMInterstitialAd().show();
                    return;
                }
                FileUtils.Companion companion = FileUtils.Companion;
                Context context = ((FileListFragment) this.owner).getContext();
                // If the context is null or selectedFile is null, the click ends in a
                // NullPointerException from throwNpe instead of sharing.
                if (context != null) {
                    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                    File file = ((FileListFragment) this.owner).selectedFile;
                    if (file != null) {
                        companion.shareFile(context, file);
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            default:
                // Throwing null raises a NullPointerException for any kind other than 0 or 1.
                throw null;
        }
    }
}
