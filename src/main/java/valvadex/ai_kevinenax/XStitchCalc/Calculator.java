/*
 * Turns a cross-stitch design's stitch width and height and a fabric count into a finished design
 * size and a whole-unit fabric size, shown in a results area that starts hidden. onCreate binds
 * the views and installs every listener. The calculate listener checks the inputs, sets
 * stitchesPerInch and then calls calculateSize, which reads that field and writes the four output
 * views. Both methods share value and roundedValue as scratch space. clearFields puts every input
 * and output back to its starting state.
 */
package valvadex.ai_kevinenax.XStitchCalc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Calculator extends Activity {

	/** Stitch Count Variables **/
	EditText stitchWidth, stitchHeight, fabricCount, borderCount;
	CheckBox checkOverTwo, borderCheck;
	Button calculate, clearButton, proLink;
	LinearLayout borderLayout, resultsLayout;
	ImageButton bannerButton;

	/** Design Size Output Variables **/
	TextView designWidth, designHeight, fabricWidth, fabricHeight;

	android.R.string stringHolder;

	/**
	 * clearFields writes this back into the fabric count box, so after a clear only the stitch
	 * counts are needed to calculate again.
	 */
	static final int defaultFabricCount = 14;
	/**
	 * Scratch value reused for each width, height and border step in calculateSize. It holds
	 * nothing between calls.
	 */
	double value;
	int roundedValue;
	/**
	 * Must be set by the calculate listener before calculateSize runs, since every division there
	 * uses it.
	 */
	double stitchesPerInch;
	Toast noNumError;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Locks the screen to portrait, whatever way the device is held.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		/** Assign Objects **/
		stitchWidth = (EditText) findViewById(R.id.stitchWidth);
		stitchHeight = (EditText) findViewById(R.id.stitchHeight);
		fabricCount = (EditText) findViewById(R.id.fabricCount);
		borderCount = (EditText) findViewById(R.id.borderCount);
		checkOverTwo = (CheckBox) findViewById(R.id.checkOverTwo);
		borderCheck = (CheckBox) findViewById(R.id.borderCheck);
		calculate = (Button) findViewById(R.id.calculateButton);
		clearButton = (Button) findViewById(R.id.clearButton);
		proLink = (Button) findViewById(R.id.proLink);
		borderLayout = (LinearLayout) findViewById(R.id.borderLayout);
		resultsLayout = (LinearLayout) findViewById(R.id.resultsLayout);
		designWidth = (TextView) findViewById(R.id.finishedDesignWidth);
		designHeight = (TextView) findViewById(R.id.finishedDesignHeight);
		fabricWidth = (TextView) findViewById(R.id.fabricWidth);
		fabricHeight = (TextView) findViewById(R.id.fabricHeight);
		bannerButton = (ImageButton) findViewById(R.id.topBanner);

		/** Function Calls **/
		stitchWidth.setInputType(InputType.TYPE_CLASS_NUMBER);
		stitchHeight.setInputType(InputType.TYPE_CLASS_NUMBER);
		fabricCount.setInputType(InputType.TYPE_CLASS_NUMBER);
		borderCount.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Built once here and reused; each failed check only calls show on it.
		noNumError = Toast.makeText(this, "Please enter a number!",
				Toast.LENGTH_SHORT);

		bannerButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent browse = new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://www.banner-site.example/"));
				startActivity(browse);
			}
		});

		stitchWidth.setImeOptions(EditorInfo.IME_ACTION_DONE);

		borderCheck
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							borderLayout.setVisibility(LinearLayout.VISIBLE);
						} else {
							// Clearing the hidden border box means a later check starts empty, and
							// the calculate check then demands a new value.
							borderLayout.setVisibility(LinearLayout.GONE);
							borderCount.setText("");
						}
					}
				});

		clearButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearFields();
			}
		});

		calculate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The three core fields must be non-empty, and so must the border count when its
				// box is checked, as calculateSize reads it then.
				if (!stitchWidth.getText().toString().equals("")
						&& !stitchHeight.getText().toString().equals("")
						&& !fabricCount.getText().toString().equals("")
						&& !(borderCheck.isChecked() && borderCount.getText().toString().equals(""))) {
					if (checkOverTwo.isChecked()) {
						// Over two each stitch spans two threads: a count of 25 gives 12.5.
						stitchesPerInch = (Integer.parseInt(fabricCount.getText()
								.toString())) / 2.0;
					} else
						stitchesPerInch = Integer.parseInt(fabricCount.getText()
								.toString());
					// Must follow the stitchesPerInch assignment above, since calculateSize
					// divides by it.
					calculateSize();
					resultsLayout.setVisibility(LinearLayout.VISIBLE);
				} else
					noNumError.show();
			}
		});

		proLink.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri
						.parse("market://details?id=com.example.XStitchCalcPro"));
				startActivity(intent);
			}
		});
	}

	private void clearFields() {
		designWidth.setText("");
		designHeight.setText("");
		fabricWidth.setText("");
		fabricHeight.setText("");
		stitchWidth.setText("");
		stitchHeight.setText("");
		fabricCount.setText(Integer.toString(defaultFabricCount));
		borderCount.setText("");
		checkOverTwo.setChecked(false);
		// Unchecking fires the border listener only if the box was checked, so the next line hides
		// the border row in every case.
		borderCheck.setChecked(false);
		borderLayout.setVisibility(LinearLayout.GONE);
		resultsLayout.setVisibility(LinearLayout.GONE);
	}

	private void calculateSize() {
		/** Calculate Finished Design Size **/
		value = Double.parseDouble(stitchWidth.getText().toString())
				/ stitchesPerInch;
		// 100 stitches at 14 per inch give 7.142857…, which truncates to 7.14.
		value = truncate(value);
		designWidth.setText(Double.toString(value));

		// Rounds the truncated size up to whole fabric units: 7.14 becomes 8. A raw 7.001 first
		// truncates to 7.0 and so stays 7.
		value = Math.ceil(value);
		roundedValue = (int) value;
		fabricWidth.setText(Integer.toString(roundedValue));

		value = Double.parseDouble(stitchHeight.getText().toString())
				/ stitchesPerInch;
		value = truncate(value);
		designHeight.setText(Double.toString(value));

		value = Math.ceil(value);
		roundedValue = (int) value;
		fabricHeight.setText(Integer.toString(roundedValue));

		if (borderCheck.isChecked()) {
			// Reads back the fabric width written just above and adds the border to both sides. A
			// width of 8 with a border of 3 gives 8 + 3 × 2 = 14.
			value = Double.parseDouble(fabricWidth.getText().toString())
					+ (Double.parseDouble(borderCount.getText().toString()) * 2);
			roundedValue = (int) value;
			fabricWidth.setText(Integer.toString(roundedValue));
			value = Double.parseDouble(fabricHeight.getText().toString())
					+ (Double.parseDouble(borderCount.getText().toString()) * 2);
			roundedValue = (int) value;
			fabricHeight.setText(Integer.toString(roundedValue));
		}
	}

	/**
	 * Truncate takes a double to at most 2 decimal places
	 * **/
	private static double truncate(double x) {
		double whole, fract;
        // Positive input floors toward zero. Zero and negative input take the ceil branch, which
        // also moves toward zero.
        if (x > 0) {
            whole = Math.floor(x);
            // The 1e-9 nudge catches fractions that land just under a hundredth. For 1.2, (1.2 −
            // 1) × 100 is 19.999999999999996, which the nudge lifts so floor gives 20.
            fract = Math.floor((x - whole) * 100 + 1e-9);
        } else {
            whole = Math.ceil(x);
            fract = Math.ceil((x - whole) * 100 - 1e-9);
        }
        // Whole hundredths, divided once, so that floating error neither drops a digit
        // (1.2 as 1.19) nor adds some (1.1400000000000001).
        return (whole * 100 + fract) / 100;
	}

}
