/*
 * Lists the signed-in user's product drafts stored locally through LitePal, newest creatTime
 * first, and opens a tapped draft in AddProductActivity with flag 1. The query runs when the view
 * is built and again on every resume, so drafts saved elsewhere show up on return. The adapter is
 * created on the first non-empty load and only refilled after that. onDestroyView drops the
 * adapter so that a rebuilt view gets a fresh one.
 */
package com.brarono.green.work.product;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brarono.green.R;
import com.brarono.green.been.ProDraftInfo;
import com.brarono.green.util.AppUtils;
import com.brarono.green.work.uiadpter.ProDraftAdapter;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ProDraftFragment extends Fragment implements AdapterView.OnItemClickListener{

    private ProDraftAdapter adapter;

    private MyBroadcastReceiver receiver;
    private List<ProDraftInfo> drafts;

    private static String TAG="ProDraftFragment";

    private Context context;
    private ListView listView;

    public static ProDraftFragment newInstance() {
        return new ProDraftFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the adapter, for the Intent in onItemClick and for its cast to
        // Activity there.
        this.context=context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_draft, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDrafts();
    }

    private void loadDrafts(){
        //查询
        drafts = DataSupport.where("userId = ?", AppUtils.findActiveSignInfo().getUserid()).order("creatTime desc").find(ProDraftInfo.class);
        // An empty result clears an existing adapter's rows so the list's empty view shows; if no
        // adapter exists yet, nothing changes.
        if (drafts==null || drafts.size()==0){
            if (adapter!=null)
                adapter.replaceAll(null);
            return ;
        }
        // The first non-empty load creates the adapter and attaches it; later loads reuse it
        // through replaceAll.
        if (adapter==null){
            adapter=new ProDraftAdapter(context,drafts);
            listView.setAdapter(adapter);
        }else
            adapter.replaceAll(drafts);
    }

    private void initViews(View view){
        listView= (ListView) view.findViewById(R.id.draft_list_view);
        listView.setOnItemClickListener(this);
        // The view with id emty is shown by the ListView whenever its adapter is missing or has no
        // rows.
        listView.setEmptyView(view.findViewById(R.id.emty));
        loadDrafts();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, AddProductActivity.class);
        intent.putExtra("flag", 1);
        // position indexes drafts, the same list last handed to the adapter; the draft's database
        // id goes as "draid".
        intent.putExtra("draid", drafts.get(position).getId());
        startActivity(intent);
        // The cast requires the attached context to be an Activity.
        AppUtils.openPageTransition((Activity) context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled so the next loadDrafts builds a new adapter for the new ListView instead of
        // refilling one bound to the destroyed view.
        adapter=null;
    }

    public class MyBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.w(TAG, "intent1:" + intent.getAction() );
        }
    }
}
