/*
 * Sends the typed text as a chat message. A tap on send checks that the text is not empty, shows
 * the progress overlay and posts the query together with the SKU name. The response then hides the
 * overlay and shows the server's message. The pending call is kept in a field so onStop can cancel
 * it, and the failure callback skips any UI update for a call that was canceled.
 */
package com.prinevia.masterapp.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinevia.masterapp.R;
import com.prinevia.masterapp.app.AppConstants;
import com.prinevia.masterapp.app.MasterApp;
import com.prinevia.masterapp.server.ChatParams;
import com.prinevia.masterapp.server.ChatResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatFragment extends Fragment {


    @BindView(R.id.et_query)
    EditText etQuery;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.progress)
    RelativeLayout progress;

    /**
     * The most recent request; onStop cancels it, and it is replaced on each send.
     */
    private Call<ChatResponse> call;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

     View view = inflater.inflate(R.layout.fragment_chat,container,false);

        // Binding must come after inflation so the annotated fields point at views in this layout.
        ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick(R.id.btn_send)
    public void onClick() {

        // An empty field never reaches the server; whitespace-only text is not empty and is sent.
        if (etQuery.getText().toString().isEmpty())
            Toast.makeText(getActivity(),"Please enter message!",Toast.LENGTH_SHORT).show();
        else
            ApiCall();
    }

    private void ApiCall() {

        // The overlay stays visible until one of the two callbacks hides it.
        progress.setVisibility(View.VISIBLE);

        ChatParams params =new ChatParams();
        params.setQuery(etQuery.getText().toString());
        params.setSkuName(AppConstants.SKU_NAME);

        call= MasterApp.getInstance().getApi().sendChatMessage(params);

        call.enqueue(new Callback<ChatResponse>() {
            @Override
            public void onResponse(Call<ChatResponse> call, Response<ChatResponse> response) {

                progress.setVisibility(View.GONE);

                try {

                    // A response that is not successful only hides the overlay and shows no
                    // message.
                    if (response.isSuccessful()) {
                        // The input is cleared only when status is true; on false the text stays,
                        // so the user can resend it.
                        if (response.body().isStatus()) {
                            etQuery.getText().clear();
                         Toast.makeText(getActivity(),response.body().getMessage(),Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }
                }
                catch (Exception e)
                {
                    // Any exception while reading the body, such as a missing body, falls back to
                    // a generic error toast.
                    Toast.makeText(getActivity(), getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ChatResponse> call, Throwable t) {
                // onStop cancels the call and that calls this method, so the check avoids touching
                // views or showing a no-internet toast for a deliberate cancel.
                if (!call.isCanceled()) {
                    progress.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        if (call!=null)
            call.cancel();
    }
}
