// Stand-in for the small message helper the start screen calls: shows the message as a Toast.
package g.c.a;

import android.content.Context;
import android.widget.Toast;

public final class i_2 {
    private i_2() {
    }

    public static final class a_5 {
        private a_5() {
        }

        public static void a(Context context, String message) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
