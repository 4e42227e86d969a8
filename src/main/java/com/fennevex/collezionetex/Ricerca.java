/*
 * Shows a search form inside an ActivityGroup and, on a non-empty query, starts DettaglioRicerca
 * as a child activity whose window replaces this content view. The static onAirClass records which
 * of the two screens is showing, so onBackPressed either swaps the search form back in or asks
 * before closing. When a parent activity exists, menu creation and selection are passed to it.
 */
package com.fennevex.collezionetex;

import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;

public class Ricerca extends ActivityGroup implements View.OnClickListener {
	
	/**
	 * Static, so every Ricerca instance shares it, including one started as a child through
	 * replaceContentView; it holds either "ricerca" or "dettaglioRicerca".
	 */
	private static String onAirClass = "ricerca";
	
	EditText inputSearch;
	Button buttonSearch;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ricerca_albi);
		
		inputSearch = (EditText)findViewById(R.id.inputSearch);
		buttonSearch = (Button)findViewById(R.id.buttonSearch);
		buttonSearch.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Appending "" turns the Editable into a String, so an empty field gives "" and triggers
		// the warning toast.
		String searchString = inputSearch.getText()+"";
		if (searchString==null || searchString.equalsIgnoreCase("")) {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.warn_search), Toast.LENGTH_SHORT).show();
		} else {
			// The query reaches DettaglioRicerca as a map in the "dati" extra, under the key
			// "searchString".
			HashMap<String,String> dati = new HashMap<String, String>();
			dati.put("searchString", searchString);
			
			Intent intent = new Intent(getApplicationContext(), DettaglioRicerca.class);
			intent.putExtra("dati", dati);
			replaceContentView("dettaglioRicerca", intent);
		}
	}
	
	/**
	 * Replace the content view of the current tab and update 'onAirClass'
	 * @param id
	 * @param newintent
	 */
	public void replaceContentView(String id, Intent newintent){
		LocalActivityManager mLocalActivityManager = getLocalActivityManager();
		// The child's decor view becomes this activity's content, so the child's screen takes the
		// place of the form inside the group.
		View view = mLocalActivityManager.startActivity(id, newintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		
		onAirClass=id;
		
		this.setContentView(view);
	}
	
	public void onBackPressed() { 
		if(onAirClass.equals("dettaglioRicerca")){
			Intent intent = new Intent(this, Ricerca.class);
			replaceContentView("ricerca", intent);  
		} else {
			// While the search form is showing, back asks for confirmation; the dialog cannot be
			// cancelled, and only the positive button finishes the activity.
			new AlertDialog.Builder(this).setMessage(R.string.label_exit)
			.setCancelable(false)
			.setPositiveButton(R.string.label_si,
					new DialogInterface.OnClickListener() {
						public void onClick(
								DialogInterface dialog,
								int id) {
							Ricerca.this.finish();
						}
					}).setNegativeButton(R.string.label_no,
							null).show();
		}
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
		return getParent() != null ?
				getParent().onCreateOptionsMenu(menu) : true;
	}
	
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		return getParent() != null ?
				getParent().onMenuItemSelected(featureId, item) : true;
	}

}
