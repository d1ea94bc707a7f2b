/*
 * Shows the orders layout and adds one header row to its table. onCreate finds tableLayout1 and
 * builds a padded row with the gray drawable as background. It fills the row with four black,
 * size-15 labels: problem type, complaint status, service time and service date. The row is then
 * appended to the table. No data rows are added here.
 */
package com.example.widgetexample;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class OrdersClass extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orders);
		table_layout=(TableLayout)findViewById(R.id.tableLayout1);
		TableRow table_row_top=new TableRow(this);
		// The row wraps its content horizontally and fills its parent vertically.
		table_row_top.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.MATCH_PARENT));
    	table_row_top.setPadding(20, 20, 20, 20);
    	table_row_top.setBackgroundResource(R.drawable.gray_previous_tickets);
		
    	TextView child_top1=new TextView(this);
    	child_top1.setText("Type Of Problem");
    	child_top1.setTextColor(Color.BLACK);
    	child_top1.setTextSize(15);
    	// The 25-pixel right padding on each label, in setPadding's left, top, right, bottom
    	// order, spaces the header columns apart.
    	child_top1.setPadding(0,0,25,0);
    	TextView child_top12=new TextView(this);
    	child_top12.setText("Complaint Status");
    	child_top12.setTextSize(15);
    	child_top12.setTextColor(Color.BLACK);
    	child_top12.setPadding(0, 0, 25, 0);
    	TextView child_top13=new TextView(this);
    	child_top13.setText("Service Time");
    	child_top13.setTextSize(15);
    	child_top13.setTextColor(Color.BLACK);
    	child_top13.setPadding(0, 0, 25, 0);
    	
    	
    	TextView child_top14=new TextView(this);
    	child_top14.setText("Service Date");
    	child_top14.setTextColor(Color.BLACK);
    	child_top14.setTextSize(15);
    	child_top14.setPadding(0, 0, 25, 0);
    	
    	
    	// The order of addView sets the column order from left to right.
    	table_row_top.addView(child_top1);
    	table_row_top.addView(child_top12);
    	table_row_top.addView(child_top13);
    	table_row_top.addView(child_top14);
    	table_layout.addView(table_row_top);
	}
	/**
	 * Assigned in onCreate from tableLayout1 before any row is added.
	 */
	private TableLayout table_layout;

}
