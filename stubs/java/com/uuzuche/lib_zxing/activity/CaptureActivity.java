// Stand-in for lib_zxing's CaptureActivity (com.uuzuche.lib_zxing): there is no camera here, so the code is typed in and returned as the scan result.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView hint = new TextView(this);
        hint.setText("No camera: type the code to scan");
        final EditText code = new EditText(this);
        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is still sent back as a successful result with an empty string,
                // whereas the real activity returns only after it has decoded a code.
                setResult(RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", code.getText().toString()));
                finish();
            }
        });
        root.addView(hint);
        root.addView(code);
        root.addView(ok);
        setContentView(root);
    }
}
