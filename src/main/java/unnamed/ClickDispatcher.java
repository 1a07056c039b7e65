package unnamed;

import android.content.Context;
import android.view.View;

import app.pdf.FileListFragment;
import app.util.FileUtils;

import d.u.c.i_2;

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

    /**
     * kind 0 asks to confirm deletion of data. kind 1 shares data. Any other kind throws
     * NullPointerException.
     */
    @Override  public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FileListFragment.confirmDelete((FileListFragment) this.owner, (File) this.data);
                return;
            case 1:
                FileListFragment fileListFragment = (FileListFragment )      this.owner;
                // The file is stored before the interstitial check, so it is still set when the
                // early return is taken.
                fileListFragment.selectedFile = (File)      this.data;
                // When this check returns true, a.c() is called and sharing is skipped for this
                // click.
                if (FileListFragment.getInterstitialAd(fileListFragment).a()) {
                    FileListFragment.getInterstitialAd((FileListFragment) this.owner).a.c();
                    return;
                }
                FileUtils.FileUtilsCompanion companion = FileUtils.Companion;
                Context context = ((FileListFragment) this.owner).l();
                // If the context or selected file is null, the code reaches throw null and raises
                // NullPointerException.
                if (context != null) {
                    i_2.a(context, "context!!");
                    File file = ((FileListFragment) this.owner).selectedFile;
                    if (file != null) {
                        companion.shareFile(context, file);
                        return;
                    }
                    i_2.a();
                    throw null;
                }
                i_2.a();
                throw null;
            default:
                throw null;
        }
    }
}
