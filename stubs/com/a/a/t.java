// Stand-in for the image loader that the app calls as com.a.a.t, which is not served: it hands
// each call on to Picasso 2.5.2, which decodes, sizes and sets the image.
package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public class t {

    private final Picasso picasso;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    // Picasso.with
    public static t a(Context context) {
        return new t(Picasso.with(context));
    }

    // load
    public Request a(int resourceId) {
        return new Request(picasso.load(resourceId));
    }

    public static class Request {

        private final RequestCreator creator;

        private Request(RequestCreator creator) {
            this.creator = creator;
        }

        // resize
        public Request a(int width, int height) {
            creator.resize(width, height);
            return this;
        }

        // transform
        public Request a(Transformation transformation) {
            creator.transform(transformation);
            return this;
        }

        // centerCrop
        public Request b() {
            creator.centerCrop();
            return this;
        }

        // into
        public void a(ImageView target) {
            creator.into(target);
        }
    }
}
