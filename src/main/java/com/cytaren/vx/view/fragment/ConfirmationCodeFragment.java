/*
 * Collects an emailed or sent confirmation code and completes sign-up through a presenter. The
 * username and password arrive as arguments. The code field is validated, and successful
 * validation sends the username, password and code to the presenter. The presenter calls back
 * through the ConfirmationCodeView methods to update the resend countdown, the loading state and
 * the sign-up button, to show an interstitial ad, or to finish the activity with the username. The
 * presenter is attached in onStart and detached in onStop.
 */
package com.cytaren.vx.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.evriria.sdk.EvriRiaConfig;
import com.evriria.sdk.EvriRiaEvent;
import com.evriria.sdk.EvriRiaEventListener;
import com.evriria.sdk.EvriRiaInterstitial;
import com.google.common.base.Preconditions;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.cytaren.vx.di.AppInjector;
import com.openmobileww.earnback.R;

import java.util.List;
import java.util.Locale;

public final class ConfirmationCodeFragment extends ValidatingFragment implements
        Validator.ValidationListener, ConfirmationCodePresenter.ConfirmationCodeView {

    @com.mobsandgeeks.saripaar.annotation.NotEmpty
    @BindView(R.id.confirmation_code)
    EditText confirmationCodeEditText;

    @BindView(R.id.resend_confirmation_code)
    TextView resendCodeButton;

    @BindView(R.id.sign_up_button)
    View signUpButton;

    @BindView(R.id.confirm_code_progress_bar)
    View progressBar;

    ConfirmationCodePresenter presenter;

    private EvriRiaInterstitial interstitial;
    private Unbinder unbinder;

    /**
     * Both values must be non-null, which Preconditions enforces with a NullPointerException. They
     * travel in the arguments bundle, which the fragment reads back later.
     */
    public static ConfirmationCodeFragment newInstance(String username, String password) {
        Preconditions.checkNotNull(username);
        Preconditions.checkNotNull(password);
        Bundle args = new Bundle();
        args.putString("username", username);
        args.putString("password", password);
        ConfirmationCodeFragment fragment = new ConfirmationCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.confirmation_code, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Injection supplies the presenter. It has to happen before onStart, which attaches the
        // view to it.
        AppInjector.INSTANCE.getComponent().inject(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The interstitial is built once per fragment instance and reused across stop and start.
        // Its listener hands every ad event to the presenter, which may answer with onAdReady.
        if (interstitial == null) {
            EvriRiaConfig adConfig = new EvriRiaConfig(getActivity(), "YOUR_EVRIRIA_PLACEMENT_ID")
                    .setPreload(true)
                    .setEventListener(new EvriRiaEventListener() {
                        @Override
                        public void onEvriRiaEvent(EvriRiaEvent eventType, List<Object> args) {
                            presenter.forwardAdEvent(eventType);
                        }
                    });
            interstitial = new EvriRiaInterstitial(adConfig);
        }

        // Presenter callbacks touch bound views, so attaching starts only in onStart and detaching
        // happens in onStop.
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @OnClick(R.id.sign_up_button)
    public void onClickSignUp() {
        // Sign-up only starts validation; submitting happens through validation succeeding.
        validateFormAndFocus();
    }

    @OnClick(R.id.resend_confirmation_code)
    public void onClickResend() {
        presenter.resendConfirmCode(getArguments().getString("username"));
    }

    @OnTextChanged(R.id.confirmation_code)
    protected void validate() {
        validateForm();
    }

    @Override
    public void onValidationSucceeded() {
        String username = getArguments().getString("username");
        String password = getArguments().getString("password");
        String confirmationCode = confirmationCodeEditText.getText().toString();
        presenter.confirmUser(username, password, confirmationCode);
    }

    /**
     * Failed rules cause no action in this fragment.
     */
    @Override
    public void onValidationFailed(List<ValidationError> failedRules) {
    }

    @Override
    public void showSecondsRemaining(int secondsRemaining) {
        // The resource string is formatted with the seconds left. For example, 30 fills its
        // placeholder with 30, using the device's default locale.
        resendCodeButton.setText(String.format(Locale.getDefault(),
                getString(R.string.time_to_resend_confirmation_code), secondsRemaining));
        // Clearing the underline flag removes the underline while the countdown runs;
        // onCountdownFinished puts it back.
        resendCodeButton.setPaintFlags(resendCodeButton.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onCountdownFinished() {
        resendCodeButton.setText(R.string.resend_confirmation_code);
        // Setting the underline flag again restores the underline that showSecondsRemaining
        // removed.
        resendCodeButton.setPaintFlags(resendCodeButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void showCodeResent() {
        Toast.makeText(getActivity(), R.string.confirmation_code_has_been_resent,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdReady() {
        // A null interstitial means onStart has not run, so the ready signal is ignored.
        if (interstitial != null) {
            interstitial.show();
            showToast(getString(R.string.registration_video_wait_msg));
        }
    }

    @Override
    public void setLoading(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSignUpEnabled(boolean enabled) {
        signUpButton.setEnabled(enabled);
    }

    /**
     * Finishes the hosting activity with RESULT_OK and the username in the "username" extra.
     */
    @Override
    public void finishWithUsername(String username) {
        Intent intent = new Intent();
        intent.putExtra("username", username);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }
}
