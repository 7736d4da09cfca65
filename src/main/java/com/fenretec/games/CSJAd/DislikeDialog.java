/*
 * Shows each filter word's name as a row in a ListView inside the dislike dialog; a tap hands the
 * FilterWord at that row to the listener, if one is set, and then dismisses the dialog.
 */
package com.fenretec.games.CSJAd;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists an ad's filter words; picking one tells the listener and closes the dialog.
 */
public class DislikeDialog extends TTDislikeDialogAbstract
{
    public interface OnDislikeItemClick
    {
        void onItemClick(FilterWord filterWord);
    }

    private OnDislikeItemClick m_onDislikeItemClick;

    public DislikeDialog(Activity activity, final List<FilterWord> filterWords){
        super(activity);
        // Names are added in the order of filterWords, so a row's position indexes filterWords
        // directly; an empty list gives a dialog with no rows.
        List<String> names = new ArrayList<>();
        for(FilterWord filterWord : filterWords){
            names.add(filterWord.getName());
        }
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                // With no listener set, a tap only closes the dialog.
                if(m_onDislikeItemClick != null){
                    m_onDislikeItemClick.onItemClick(filterWords.get(position));
                }
                dismiss();
            }
        });
        setContentView(listView);
    }

    /**
     * Can be set after construction, because the click handler reads the field only when a row is
     * tapped.
     */
    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick){
        m_onDislikeItemClick = onDislikeItemClick;
    }
}
