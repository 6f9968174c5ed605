package app.toolbar;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.databinding.ToolbarBinding;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import welbemex.kurogo.R;
import welbemex.kurogo.views.Toolbar;

/**
 * Shows the view model's logo (imageUrl, set only while there is no title) in the top bar, or removes it when
 * the URL is null.
 */
public final class ToolbarUpdateSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object imageUrl;
    public final ToolbarBinding binding;

    public ToolbarUpdateSuspend(ToolbarBinding toolbarBinding, Continuation<? super ToolbarUpdateSuspend> continuation) {
        super(2, (Continuation)continuation);
        this.binding = toolbarBinding;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        ToolbarUpdateSuspend updateSuspend = new ToolbarUpdateSuspend(this.binding, (Continuation)continuation);
        updateSuspend.imageUrl = object;
        return (Continuation<Unit>)(Continuation)updateSuspend;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ToolbarUpdateSuspend)(Object)this.create((String)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        String url = (String)this.imageUrl;
        Toolbar toolbar = this.binding.toolbar;
        if (url == null) {
            toolbar.setTag(R.id.wf_toolbar_logo_target, null);
            toolbar.setLogo(null);
            return Unit.INSTANCE;
        }
        LogoTarget target = new LogoTarget(toolbar);
        // Picasso holds targets weakly; the tag keeps this one until the image arrives.
        toolbar.setTag(R.id.wf_toolbar_logo_target, target);
        Picasso.get().load(url).into(target);
        return Unit.INSTANCE;
    }

    public static final class LogoTarget implements Target {
        public final Toolbar toolbar;

        public LogoTarget(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        @Override
        public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            this.toolbar.setLogo(new BitmapDrawable(this.toolbar.getResources(), bitmap));
            this.toolbar.setTag(R.id.wf_toolbar_logo_target, null);
        }

        @Override
        public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
            this.toolbar.setTag(R.id.wf_toolbar_logo_target, null);
        }

        @Override
        public final void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }
}
