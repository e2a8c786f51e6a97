package com.selrinex.duet_service.fragment;

import androidx.fragment.app.Fragment;

// PLACEHOLDER: replaced by its issue.
public class SubCategoryFragment extends Fragment {
}
